/*
 * Collects a claim amount, a reason and supporting photos for one order, then submits them as a
 * settlement-of-claim request. The photo grid is driven by imgUrlList, where an empty string at
 * the end acts as the "add picture" slot. Picked images are uploaded through CommonViewModel, and
 * the returned download URLs are merged back into the list by a flow collected while the screen is
 * started. Submitting strips the trailing slot, checks the inputs and passes a filled body to
 * SettlementOfClaimViewModel, and a true result finishes the screen with RESULT_OK. initView must
 * run first, because it sets the order id and the view models that the later callbacks use.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityApplySettlementOfClaimBinding
import cn.selsalia.jsycargoownerclient.order.adapter.UrlPictureAdapter
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.ApplySettlementOfClaimBody
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class ApplySettlementOfClaimActivity : BaseActivity<ActivityApplySettlementOfClaimBinding>(),
    OnItemClickListener, OnItemChildClickListener {

    private lateinit var mOrderId: String
    /**
     * URLs shown in the grid. An empty string is the upload slot: it stays last and is only added
     * while fewer than nine URLs are present.
     */
    var imgUrlList = arrayListOf<String>()
    private lateinit var mViewModel: SettlementOfClaimViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    private var mContent: String = ""
    /**
     * Stays null while the amount field is empty or cannot be parsed, and submitting is refused in
     * that case.
     */
    private var mAmount: Double? = null
    /**
     * The same body instance is refilled on every submit attempt.
     */
    private var mBody: ApplySettlementOfClaimBody = ApplySettlementOfClaimBody()
    private val mPictureHelper: PictureHelper by lazy { PictureHelper.getInstance().init(this@ApplySettlementOfClaimActivity) }
    private val mAdapter: UrlPictureAdapter by lazy {
        UrlPictureAdapter().apply {
            setOnItemClickListener(this@ApplySettlementOfClaimActivity)
            setOnItemChildClickListener(this@ApplySettlementOfClaimActivity)
        }
    }

    override val isInitImmersionBar = true

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }
    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, the order id falls back to an empty string.
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        mViewModel = getViewModel(SettlementOfClaimViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        binding.apply {
            val spaceHeight = calculateItemPadding()
            // The grid has five columns, with spacing derived from the screen width.
            val itemDecoration = GridSpacingItemDecoration(5, spaceHeight, false)
            rvPicture.adapter = mAdapter
            rvPicture.addItemDecoration(itemDecoration)
        }
        // The grid starts with only the upload slot.
        imgUrlList.add("")
        mAdapter.setList(imgUrlList)
        setViewListeners()
        observeData()
    }

    /**
     * 计算 itemDecoration 的间距
     */
    private fun calculateItemPadding(): Int {
        // 头尾间距 总和
        val totalHeaderFooter = AutoSizeUtils.dp2px(this, 20f)
        // item 之间的总间距
        val totalInnerSpace = AutoSizeUtils.dp2px(this, 9f)
        // 屏幕宽度
        val width = ScreenUtils.getScreenWidth()
        // 总宽度
        val totalWidth = width - totalHeaderFooter - totalInnerSpace
        // item的宽度之和
        val totalItemWidth = AutoSizeUtils.dp2px(this, 66f) * 5
        // For example, a 1080 px wide screen with 3 px per dp gives 1080 - 60 - 27 = 993, minus
        // 990 for the items, then (3) / 2 = 1 px with integer division.
        return (totalWidth - totalItemWidth) / 2
    }

    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener { finish() }
            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // For example, "12.5" gives 12.5, while "" or "." gives null.
                    mAmount = s.toString().toDoubleOrNull()
                }
            })
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    mContent = s.toString()
                    // Shows the character count against 100; this listener does not enforce that
                    // limit.
                    tvNum.text = "${s.toString().length}/100"
                }

            })
            btnSubmit.setOnClickListener {
                // Taps on this button that come within 2000 ms of the previous accepted tap are
                // ignored, so duplicate requests are not sent.
                if (DebouncingUtils.isValid(it, 2000)) {
                    applySettlementOfClaim()
                }
            }
        }
    }

    private fun applySettlementOfClaim() {
        if (mAmount == null) {
            showShortToast("请填写理赔金额")
            return
        }
        if (mContent.isEmpty()) {
            showShortToast("请填写理赔原因")
            return
        }
        // 去掉末尾的上传占位项
        if (imgUrlList.isNotEmpty() && imgUrlList.last().isEmpty()) {
            // This drops the placeholder in place, so a list holding only the slot becomes empty
            // and is rejected below.
            imgUrlList.removeLast()
        }
        if (imgUrlList.isEmpty()) {
            showShortToast("请上传理赔资料")
            return
        }
        mBody.applyForReason = mContent
        // The body receives the imgUrlList object itself, not a copy.
        mBody.applyForProfile = imgUrlList
        mBody.orderId = mOrderId
        mBody.applyForAmount = mAmount
        mViewModel.applySettlementOfClaim(mBody)
    }

    private fun observeData() {
        mViewModel.applySettlementOfClaimResult.observe(this) {
            it.handleResult {
                // The screen closes only when the unwrapped result is true.
                if (it) {
                    showShortToast("提交成功")
                    setResult(RESULT_OK)
                    this@ApplySettlementOfClaimActivity.finish()
                }
            }
        }
        val uploadImageListResponse = mCommonViewModel.uploadImageListResponse
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageListResponse.collect {
                    // When a replayed value exists, the latest cached list is used. The cache is
                    // then cleared so that a restarted collection does not append the same URLs a
                    // second time.
                    if (uploadImageListResponse.replayCache.isNotEmpty()) {
                        // 取缓存中最后一次的上传结果，处理后清空缓存
                        val responseList = uploadImageListResponse.replayCache.last()
                        hideLoading()
                        val images = arrayListOf<String>()
                        // Rebuilds the list from the URLs the grid already shows, leaving out the
                        // placeholder, then appends the new ones. For example, 2 existing plus 3
                        // uploaded gives 5 URLs; since 5 is below 9, a slot is added, for 6 items.
                        for (s in mAdapter.data) {
                            if (s.isNotEmpty()) {
                                images.add(s)
                            }
                        }
                        for (response in responseList) {
                            images.add(response.downloadUrl)
                        }
                        imgUrlList = images
                        if (imgUrlList.size < 9) {
                            imgUrlList.add("")
                        }
                        mAdapter.setList(imgUrlList)
                        uploadImageListResponse.resetReplayCache()
                    } else {
                        // With nothing cached, the emitted list is merged directly, in the same
                        // way.
                        hideLoading()
                        val images = arrayListOf<String>()
                        for (s in mAdapter.data) {
                            if (s.isNotEmpty()) {
                                images.add(s)
                            }
                        }
                        for (response in it) {
                            images.add(response.downloadUrl)
                        }
                        imgUrlList = images
                        if (imgUrlList.size < 9) {
                            imgUrlList.add("")
                        }
                        mAdapter.setList(imgUrlList)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An empty item is the upload slot and opens the picker; any other item opens the
        // full-size viewer at its position.
        if (mAdapter.getItem(position).isEmpty()) { // 图片为空
            // The picker is limited to the number of pictures still allowed.
            mPictureHelper.getPicture2(getSelectNum(mAdapter.data)) {
                uploadImageFile(it)
            }
        } else { // 查看原图
            val intent = Intent(this, BigImageListActivity::class.java)
            // The list passed here still contains the trailing slot, so positions match the grid.
            intent.putStringArrayListExtra("key_image_url_list", imgUrlList)
            intent.putExtra("key_image_url_position", position)
            startActivity(intent)
        }
    }

    /**
     * 计算出可选择多少张图片
     */
    private fun getSelectNum(data: MutableList<String>): Int {
        // For example, ["a", "b", ""] gives 9 - 2 = 7.
        var count = 9
        for (s in data) {
            if (s.isNotEmpty()) {
                count--
            }
        }
        return count
    }

    // 上传图片
    private fun uploadImageFile(result: List<LocalMedia>) {
        showLoading()
        val images = arrayListOf<String>()
        result.forEach {
            // Each picked item is uploaded from its realPath.
            images.add(it.realPath)
        }
        mCommonViewModel.uploadImageFile(images)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The camera icon and upload text inside the slot behave the same as tapping the slot.
            R.id.iv_picture_camera, R.id.tv_picture_upload -> {
                mPictureHelper.getPicture2(getSelectNum(mAdapter.data)) {
                    uploadImageFile(it)
                }
            }
            R.id.iv_picture_close -> {
                // After a removal, the slot is restored when the last item is a URL (for example,
                // 9 URLs become 8) or when the list is now empty. If a slot was already last,
                // nothing is added.
                imgUrlList.removeAt(position)
                if (imgUrlList.isNotEmpty() && imgUrlList.last().isNotEmpty()) {
                    imgUrlList.add("")
                } else if (imgUrlList.isEmpty()) {
                    imgUrlList.add("")
                }
                mAdapter.setList(imgUrlList)
            }
            else -> {
            }
        }
    }
}
