/*
 * Shows one carrier's contact line, address, logo, profile and qualification pictures, and turns
 * taps into a phone call, a map navigation dialog or a full-screen image viewer. initView must run
 * first: it gets the view model, sets up the three-column picture grid and registers the
 * listeners. After that, an outside caller pushes data in through initCompanyInfo, which stores
 * the CarrierIndexInfo that the phone and location clicks read later. The phone tap asks the view
 * model for a number, and the dial intent is only started when privateMobileResult delivers it.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentCompanyInfoBinding
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierIndexInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.PrivateMobileBody
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 公司信息：联系方式、地址导航、企业资质图片
 */
class CompanyInfoFragment : BaseFragment<FragmentCompanyInfoBinding>(), OnItemClickListener {

    /**
     * requireActivity() is cast straight to CompanyHomepageActivity, so hosting this fragment in
     * any other activity throws ClassCastException.
     */
    private var mActivity: CompanyHomepageActivity? = null

    /**
     * Stays null until initCompanyInfo runs, so early taps send null ids or, for location, do
     * nothing.
     */
    private var mCarrierIndexInfo: CarrierIndexInfo? = null

    //ViewModel对象
    private lateinit var mCompanyViewModel: CompanyViewModel

    /**
     * 承运商资质数据源
     */
    private val mAdapter: CompanyQualificationAdapter by lazy {
        // Built lazily on first access in initView, and the fragment registers itself as the item
        // click handler.
        val adapter = CompanyQualificationAdapter()
        adapter.setOnItemClickListener(this)
        adapter
    }

    /**
     * 承运商资质列表
     */
    private val mPicUrlList = arrayListOf<String>()

    override fun initView() {
        mCompanyViewModel = getFragmentViewModel(CompanyViewModel::class.java)
        mActivity = requireActivity() as CompanyHomepageActivity
        binding.run {
            // Gap between the three 111dp columns; see calculateItemPadding.
            val itemPadding = calculateItemPadding()
            //初始化RecyclerView
            val decoration = GridSpacingItemDecoration(3, itemPadding, false)
            rvPicture.adapter = mAdapter
            rvPicture.addItemDecoration(decoration)
        }
        setViewListeners()
        observeData()
    }

    /**
     * 计算Item padding
     *
     * @return Item padding
     */
    private fun calculateItemPadding(): Int {
        //计算宽度
        val leftPadding = AutoSizeUtils.dp2px(requireContext(), 20f)
        val rightPadding = AutoSizeUtils.dp2px(requireContext(), 9f)
        // For example, a 1440px screen at density 3 gives 1440 - 60 - 27 = 1353px.
        val rvWidth = ScreenUtils.getScreenWidth() - leftPadding - rightPadding
        //计算横向padding
        return (rvWidth - 3 * AutoSizeUtils.dp2px(requireContext(), 111f)) / 2
    }

    private fun setViewListeners() {
        binding.run {
            // Sends carrierId and encryptionTelephone, which may both be null before data arrives;
            // the reply is handled in observeData.
            ivPhone.setOnClickListener {
                //拨打电话
                mCompanyViewModel.getPrivateMobile(
                    PrivateMobileBody(
                        mCarrierIndexInfo?.carrierId,
                        mCarrierIndexInfo?.encryptionTelephone
                    )
                )
            }
            ivLocation.setOnClickListener {
                if (mCarrierIndexInfo != null) {
                    // Null coordinates fall back to 0.0 and a null address to an empty string.
                    MapNaviHelper.showMapNaviDialog(
                        childFragmentManager,
                        mCarrierIndexInfo!!.lat?.toDouble() ?: 0.0,
                        mCarrierIndexInfo!!.lon?.toDouble() ?: 0.0,
                        mCarrierIndexInfo!!.address ?: ""
                    )
                }
            }
        }
    }

    /**
     * 更新公司信息
     */
    fun initCompanyInfo(info: CarrierIndexInfo) {
        // Kept for the phone and location click handlers.
        mCarrierIndexInfo = info
        binding.run {
            tvName.text = info.businessContact
            tvPhone.text = "联系电话：${info.telephone}"
            tvAddress.text = info.address

            // Bound to this fragment's lifecycle; the placeholder shows while the logo loads.
            Glide.with(this@CompanyInfoFragment)
                .load(info.logo)
                .placeholder(R.drawable.ic_head_default)
                .into(ivLogo)

            tvCompanyInfo.text = info.enterpriseProfile
            //type为4时不显示资质信息
            rvPicture.setVisible(info.type == null || info.type != 4)
            // Hidden together with the grid; a null type counts as not 4, so both stay visible.
            textView8.setVisible(info.type == null || info.type != 4)
            mAdapter.setList(info.enterpriseQualification)
            //更新数据源
            mPicUrlList.clear()
            // Mirrors the adapter's list in the same order for the image viewer; a null list
            // leaves it empty.
            info.enterpriseQualification?.forEach {
                // Appends to the list, which was cleared just above.
                mPicUrlList.add(it)
            }
        }
    }

    private fun observeData() {
        mCompanyViewModel.run {
            // The block given to handleResult receives the number as it; ACTION_DIAL only opens
            // the dialer with the number filled in and does not place the call.
            privateMobileResult.observe(this@CompanyInfoFragment) { result ->
                result.handleResult {
                    //拨打电话
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$it")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 响应图片点击事件
     *
     * @param adapter  适配器
     * @param view     当前item View
     * @param position 当前item位置
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //跳转到图片浏览界面
        val intent = Intent(requireContext(), BigImageListActivity::class.java)
        // Only the full URL list is passed; the tapped position is not sent.
        intent.putStringArrayListExtra("key_image_url_list", mPicUrlList)
        //不需要访问截屏权限
        intent.putExtra("key_access_screen_shoot", false)
        startActivity(intent)
    }
}
