/*
 * Shows the details of one claim application. initView reads an apply id from the launching intent
 * and asks the view model to fetch that detail. It then observes the view model's response, which
 * hands the detail to bindData. bindData fills the text fields, shows extra sections for some
 * statuses and fills two picture grids. Tapping a picture opens a full-screen image list at that
 * picture. mViewModel must be assigned before observeData and loadData run, because both use it.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivitySettlementOfClaimDetailBinding
import cn.selsalia.jsycargoownerclient.order.adapter.UrlPictureAdapter
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.SettlementOfClaim

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 理赔详情
 */
class SettlementOfClaimDetailActivity : BaseActivity<ActivitySettlementOfClaimDetailBinding>() {

    private lateinit var mViewModel: SettlementOfClaimViewModel
    private var mApplyId: Long = 0

    /**
     * Spacing for the five-column picture grids, found by taking 20dp start padding, 9dp end
     * padding and five 66dp items off the screen width and halving the rest. Example: on a 1080px
     * screen with 60px, 27px and 198px, the space is (1080 - 60 - 27 - 990) / 2 = 1, since integer
     * division drops the remainder.
     */
    private var mDecoration: GridSpacingItemDecoration =
        run {
            val app = BaseApplication.application
            val paddingStart = AutoSizeUtils.dp2px(app, 20f)
            val paddingEnd = AutoSizeUtils.dp2px(app, 9f)
            val itemWidth = AutoSizeUtils.dp2px(app, 66f)
            val space = ((ScreenUtils.getScreenWidth() - paddingStart - paddingEnd - itemWidth * 5) / 2)
            GridSpacingItemDecoration(5, space, false)
        }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields 0, and that 0 is still passed to the detail request.
        mApplyId = intent.getLongExtra("key_apply_id", 0)
        mViewModel = getViewModel(SettlementOfClaimViewModel::class.java)
        setViewListener()
        observeData()
        loadData()
    }

    private fun observeData() {
        mViewModel.settlementOfClaimResponse.observe(this) {
            // The unwrapped detail is given to bindData through the block passed to handleResult.
            it.handleResult {
                bindData(it)
            }
        }
    }

    private fun bindData(it: SettlementOfClaim) {
        binding.tvTime.text = "提交时间：${it.createTime}"
        binding.tvName.text = "提交人：${it.applyForUserName} ${it.applyForUserMobile ?: ""}"
        binding.tvContent.text = it.applyForReason
        // The status code picks both the label and its colour from the two maps.
        binding.tvState.text = getStatusMap()[it.status]
        binding.tvState.setTextColor(getStatusColorMap()[it.status]!!)
        // A null agreed amount shows as "-". Otherwise the amount is prefixed with ¥ and formatted
        // by AppUtil.changeDoubleByTwo.
        val actualAmount = if (it.actualAmount == null) "-"
        else "¥" + AppUtil.changeDoubleByTwo(it.actualAmount)
        binding.tvApplyAmount.text = "申请理赔金额：¥" + AppUtil.changeDoubleByTwo(it.applyForAmount)
        binding.tvActualAmount.text = "协定理赔金额：${actualAmount}"
        if (!it.applyForProfile.isNullOrEmpty()) {
            binding.rvPicture.setVisible()
            val adapter = UrlPictureAdapter(false)
            // The click handler reads from the list captured from this detail, not from the
            // adapter's data.
            adapter.setOnItemClickListener { baseAdapter, _, position ->
                onItemClick(baseAdapter.context, position, it.applyForProfile)
            }
            binding.rvPicture.adapter = adapter
            // Both grids add the same decoration instance.
            binding.rvPicture.addItemDecoration(mDecoration)
            adapter.setList(it.applyForProfile)
        } else {
            binding.rvPicture.setGone()
        }
        // Status 1 shows the rejection section with its audit time and reason. These sections are
        // only made visible here and are never hidden again.
        if (it.status == 1) {
            binding.view16.setVisible()
            binding.clRejectReason.setVisible()
            binding.tvRejectTime.text = it.auditTime
            binding.tvRejectReason.text = it.rejectReason ?: ""
        }
        // Status 3 shows the compensation section with its time.
        if (it.status == 3) {
            binding.view33.setVisible()
            binding.cl3.setVisible()
            binding.tvClaimTime.text = it.compensateTime ?: ""
        }
        if (!it.evidenceOfPayment.isNullOrEmpty()) {
            binding.rvPictureResult.setVisible()
            val adapter = UrlPictureAdapter(false)
            adapter.setOnItemClickListener { baseAdapter, _, position ->
                onItemClick(baseAdapter.context, position, it.evidenceOfPayment)
            }
            binding.rvPictureResult.adapter = adapter
            binding.rvPictureResult.addItemDecoration(mDecoration)
            adapter.setList(it.evidenceOfPayment)
        } else {
            binding.rvPictureResult.setGone()
        }

    }

    private fun setViewListener() {
        // The title bar's back action closes the screen.
        binding.titleView.setTitleBackListener { finish() }
    }

    private fun loadData() {
        mViewModel.getSettlementOfClaimDetail(mApplyId)
    }

    private fun onItemClick(context: Context, position: Int, pictures: List<String>?) {
        // A null or empty list opens nothing.
        if (pictures.isNullOrEmpty()) return

        val intent = Intent(context, BigImageListActivity::class.java)
        // Passes the URL list and the tapped index to BigImageListActivity under the keys it
        // reads.
        intent.putStringArrayListExtra("key_image_url_list", pictures as ArrayList<String>)
        intent.putExtra("key_image_url_position", position)
        ActivityUtils.startActivity(intent)
    }
}
