/*
 * Shows one tab of a special line's details: it fills city-site lists from the host activity's
 * line detail and lets the user navigate to a site or call it. initView gets the activity and two
 * activity-scoped view models and reads the city type argument. It then attaches adapters, fills
 * the views and starts observing. Main mode shows deliver, receive and, for radiation lines,
 * transfer areas. Any other mode lists the receive sites of each radiation entry. Tapping a phone
 * icon asks CompanyViewModel for a number, and its result opens the dialer.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentSpecialLineInfoItemBinding
import cn.selsalia.jsycargoownerclient.enums.LineTypeEnum
import cn.selsalia.jsycargoownerclient.index.line.bean.ContactItem
import cn.selsalia.jsycargoownerclient.index.line.bean.CoverArea
import cn.selsalia.jsycargoownerclient.index.query.CompanyViewModel
import cn.selsalia.jsycargoownerclient.index.query.bean.PrivateMobileBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 专线信息页面
 */
class SpecialLineInfoItemFragment : BaseFragment<FragmentSpecialLineInfoItemBinding>(),
    OnItemChildClickListener {
    /**
     * Assigned by casting requireActivity in initView, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    lateinit var mActivity: SpecialLineHomeActivity
    private lateinit var mViewModel: CompanyViewModel
    /**
     * Replaced in initView from the CITY_TYPE argument; if arguments exist but lack that key,
     * Bundle.getInt yields 0, which takes the radiation branch in setViewData.
     */
    private var mLineType = CITY_TYPE_MAIN//专线城市类型
    private lateinit var mLineViewModel: SpecialLineSearchViewModel//专线查询model

    companion object {
        const val CITY_TYPE = "city_type"
        const val CITY_TYPE_MAIN = 1//主线城市
        const val CITY_TYPE_RADIATION = 2//辐射城市列表
    }


    /**
     * The three adapters all report child clicks to this fragment, so onItemChildClick serves
     * sites from every list the same way.
     */
    private val mDeliverCitySiteAdapter by lazy {
        CitySiteListAdapter().apply {
            this.setOnItemChildClickListener(this@SpecialLineInfoItemFragment)
        }
    }
    /**
     * Attached to rvTransferCity only in setViewData, when a main-mode line has the radiation line
     * type.
     */
    private val mTransferCitySiteAdapter by lazy {
        CitySiteListAdapter().apply {
            this.setOnItemChildClickListener(this@SpecialLineInfoItemFragment)
        }
    }
    private val mReceiveCitySiteAdapter by lazy {
        CitySiteListAdapter().apply {
            this.setOnItemChildClickListener(this@SpecialLineInfoItemFragment)
        }
    }

    override fun initView() {
        // These assignments must precede setViewData and observeData, which read mActivity and
        // both view models.
        mActivity = requireActivity() as SpecialLineHomeActivity
        mViewModel = getActivityViewModel(CompanyViewModel::class.java)
        mLineViewModel = getActivityViewModel(SpecialLineSearchViewModel::class.java)
        mLineType = arguments?.getInt(CITY_TYPE) ?: CITY_TYPE_MAIN
        binding.rvDeliverCity.adapter = mDeliverCitySiteAdapter
        binding.rvReceiveCity.adapter = mReceiveCitySiteAdapter
        setViewListeners()
        setViewData()
        observeData()
    }


    private fun setViewListeners() {
        binding.apply {

        }
    }

    private fun setViewData() {
        // When the activity holds no line detail, nothing is filled and the views keep their
        // layout defaults.
        val lineDetail = mActivity.mLineDetail
        lineDetail?.let {
            if (mLineType == CITY_TYPE_MAIN) {
                mDeliverCitySiteAdapter.setList(it.deliver?.contactItems)
                mReceiveCitySiteAdapter.setList(it.receive?.contactItems)

                binding.apply {
                    tvDeliverCity.text = it.deliver?.lineAreaName ?: ""
                    tvReceiveCity.text = it.receive?.lineAreaName ?: ""
                }
                val deliverCity = it.deliver?.description ?: ""
                val receiveCity = it.receive?.description ?: ""
                binding.tvCoverCity.apply {
                    // The label is hidden for an empty description but its text is still set, so
                    // it reads "覆盖范围：" with nothing after it.
                    visibility = if (deliverCity.isEmpty()) View.GONE else View.VISIBLE
                    text = "覆盖范围：$deliverCity"
                }
                binding.tvReceiveCoverCity.apply {
                    visibility = if (receiveCity.isEmpty()) View.GONE else View.VISIBLE
                    text = "覆盖范围：$receiveCity"
                }

                // Transfer views are made visible only for radiation lines; other line types leave
                // them as the layout declares.
                if (it.lineType == LineTypeEnum.RADIATION.type) {
                    binding.tvTransferCity.setVisible()
                    binding.tvTransferCoverCity.setVisible()
                    binding.vie14.setVisible()
                    binding.rvTransferCity.setVisible()
                    val transfer = it.transfer?.description ?: ""
                    // Shown just above, then hidden again when the transfer description is empty.
                    binding.tvTransferCoverCity.visibility =
                        if (transfer.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvTransferCity.text = it.transfer?.lineAreaName ?: ""
                    binding.tvTransferCoverCity.text = "覆盖范围：$transfer"
                    binding.rvTransferCity.adapter = mTransferCitySiteAdapter
                    mTransferCitySiteAdapter.setList(it.transfer?.contactItems)
                }
            } else {
                //辐射城市隐藏收货城市列表
                binding.rvReceiveCity.visibility = View.GONE
                binding.vie13.visibility = View.GONE
                // In radiation mode the deliver list holds the radiation sites instead of deliver
                // sites.
                val list = getRadiationCity()
                if (list.isEmpty()) {
                    // Set before setList so that an empty list displays this placeholder.
                    mDeliverCitySiteAdapter.showEmptyView(requireContext(), "无辐射城市信息")
                }
                mDeliverCitySiteAdapter.setList(list)

                binding.apply {
                    // Both labels show the transfer area name in this mode.
                    tvDeliverCity.text = it.transfer?.lineAreaName ?: ""
                    tvCoverCity.text = it.transfer?.lineAreaName ?: ""
                }
            }
        }
    }

    private fun observeData() {
        // The first callback toasts its value, and the second treats its value as a phone number
        // to dial.
        mViewModel.privateMobileResult.observe(this, Observer {
            it.handleResult(
                {
                    showShortToast(it)
                },
                {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call itself.
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data: Uri = Uri.parse("tel:$it")
                    intent.data = data
                    startActivity(intent)
                }
            )
        })
    }

    /**
     * 获取辐射城市
     */
    private fun getRadiationCity(): MutableList<ContactItem> {
        // Entries are appended in order. For example, radiation entries with 2 and 3 receive sites
        // give 5 items, and entries whose receive list is null add nothing.
        val dataList = ArrayList<ContactItem>()
        mActivity.mLineDetail?.run {
            radiationList?.let {
                for (i in it) {
                    val deliverList = i.receive?.contactItems
                    if(deliverList != null){
                        dataList.addAll(deliverList)
                    }
                }
            }
        }
        return dataList
    }



    /**
     * Joins area names with commas, for example A, B, C gives "A,B,C"; a null or empty list gives
     * "".
     */
    private fun getCoverAreas(list: List<CoverArea>?): String {
        val stringBuilder = StringBuilder()
        list?.forEach { coverArea ->
            stringBuilder.append(coverArea.areaName)
            if (coverArea != list[list.size - 1]) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every attached adapter holds ContactItem rows.
        val item = adapter.getItem(position) as ContactItem
        when (view.id) {
            R.id.iv_location -> {
                // Opens the map navigation dialog at the site's coordinates, passing an empty
                // address when fullAddress is null.
                MapNaviHelper.showMapNaviDialog(
                    childFragmentManager,
                    item.location.lat,
                    item.location.lon,
                    item.fullAddress ?: ""
                )
            }
            R.id.iv_mobile -> {
                // The number comes back through privateMobileResult, which observeData turns into
                // a dial intent or a toast.
                mViewModel.getPrivateMobile(
                    PrivateMobileBody(
                        mActivity.mLineDetail?.carrierId,
                        item.encryptionPhone
                    )
                )
            }
        }
    }


}
