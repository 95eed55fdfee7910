/*
 * Runs the screen for reporting an exception on an order. The user types a description and
 * attaches up to 9 pictures in a 5-column grid. Picked files are uploaded through CommonViewModel,
 * and the upload flow is collected only while the screen is at least STARTED. Each upload result
 * rebuilds mPicList and imgUrlList from the URLs already shown plus the new download URLs.
 * Submitting needs non-empty text, strips the trailing add slot, sends an AbnormalInfo through
 * ExceptionViewModel, and on success returns RESULT_OK and finishes.
 */
package cn.selsalia.jsycargoownerclient.order.exception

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
import cn.selsalia.jsycargoownerclient.databinding.ActivityExceptionReportBinding
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalInfo

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

class ExceptionReportActivity : BaseActivity<ActivityExceptionReportBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Read from the "key_order_id" extra in initView, falling back to an empty string when the
     * extra is absent.
     */
    private lateinit var mOrderId: String
    override val isInitImmersionBar: Boolean
        get() = true

    override fun getStatusBarPlaceHolder(): View?  = binding.titleView.getPlaceHolderView()

    private lateinit var mViewModel: ExceptionViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    /**
     * Kept in step with the text field by the watcher, so the submit check does not read the view.
     */
    private var mContent = ""
    private val mBody = AbnormalInfo()
    /**
     * Also the adapter's data source; an entry whose url is empty acts as the "add picture" slot
     * and is kept last.
     */
    val mPicList = mutableListOf(Picture(type = PictureTypeEnum.EXCEPTION_PIC.method))
    private val mPictureHelper by lazy { PictureHelper.getInstance().init(this) }
    val mAdapter: ExceptionPictureAdapter by lazy { ExceptionPictureAdapter().apply {
        setOnItemClickListener(this@ExceptionReportActivity)
        setOnItemChildClickListener(this@ExceptionReportActivity)
    } }
    override fun initView(savedInstanceState: Bundle?) {
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        mViewModel = getViewModel(ExceptionViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        with(binding) {
            rvPicture.adapter = mAdapter
            // Five columns, matching the five items that calculateItemPadding fits into the screen
            // width.
            val gridSpacingItemDecoration = GridSpacingItemDecoration(5, calculateItemPadding(), false)
            rvPicture.addItemDecoration(gridSpacingItemDecoration)
            mAdapter.setList(mPicList)
        }
        setViewListeners()
        observeData()
    }

    //计算item间距
    private fun calculateItemPadding(): Int {
        // Takes the screen width, subtracts 20dp padding, 9dp margin and five 66dp items, then
        // halves the rest with integer division. For example, if 1dp were 3px on a 1080px screen:
        // 1080 - 60 - 27 - 990 = 3, giving 1px.
        val padding_20 = AutoSizeUtils.dp2px(this, 20f) //recyclerview的padding
        val margin_9 = AutoSizeUtils.dp2px(this, 9f) //recyclerview的margin
        val item_width = AutoSizeUtils.dp2px(this, 66f) //图片的item尺寸
        return (ScreenUtils.getScreenWidth() - padding_20 - margin_9 - (item_width * 5)) / 2
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mContent = s.toString()
                // Shows the current length against 100.
                binding.tvNum.text = "${s.toString().length}/100"
            }
        })
        binding.btnSubmit.setOnClickListener {
            // Only the text is required; a report may be sent with no pictures.
            if (mContent.isEmpty()) {
                showShortToast("请输入异常内容")
                return@setOnClickListener
            }
            reportException()
        }
    }

    private fun reportException() {
        // Drops the trailing empty add slot so it is not sent as a picture; this also changes the
        // list the grid displays.
        if (mPicList.isNotEmpty() && mPicList.last().url.isEmpty()) {
            mPicList.removeLast()
        }
        mBody.content = mContent
        // Assigns the same list instance, not a copy.
        mBody.pictures = mPicList
        mBody.orderId = mOrderId
        mViewModel.reportAbnormal(mBody)
    }

    private fun observeData() {
        // Only a successful result is acted on here; other outcomes go through handleResult.
        mViewModel.reportResult.observe(this) { reportAbnormalResult ->
            reportAbnormalResult.handleResult { isSuccess ->
                if (isSuccess) {
                    showShortToast("上报成功")
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        val uploadImageListResponse = mCommonViewModel.uploadImageListResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageListResponse.collect {
                    //优先使用缓存的上传结果，处理后清空缓存
                    val result =
                        if (uploadImageListResponse.replayCache.isNotEmpty()) uploadImageListResponse.replayCache.last() else it
                    hideLoading()
                    // Keeps the pictures already shown and appends the new ones. For example, 2
                    // shown plus 3 uploaded gives 5 pictures, and an add slot follows because 5 <
                    // 9.
                    val mList = ArrayList<String>().apply {
                        mAdapter.data.forEach {
                            if (it.url.isNotEmpty()) add(it.url)
                        }
                    }
                    result.forEach {
                        mList.add(it.downloadUrl)
                    }
                    imgUrlList = mList
                    mPicList.clear()
                    imgUrlList.forEach {
                        mPicList.add(Picture(type = PictureTypeEnum.EXCEPTION_PIC.method, url = it))
                    }
                    // The add slot is left out once the grid holds 9 pictures.
                    if (mPicList.size < 9) mPicList.add(Picture())
                    mAdapter.setList(mPicList)
                    if (uploadImageListResponse.replayCache.isNotEmpty()) {
                        // Clearing the cache stops repeatOnLifecycle from re-applying the same
                        // upload when collection restarts after the screen returns to STARTED.
                        uploadImageListResponse.resetReplayCache()
                    }
                }
            }
        }
    }

    /**
     * Holds only the non-empty URLs in grid order; because the add slot is last, a grid position
     * matches an index here.
     */
    var imgUrlList = arrayListOf<String>()
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (mAdapter.getItem(position).url.isEmpty()) {
            mPictureHelper.getPicture2(
                getSelectNum(mAdapter.data)
            ) {
                uploadImageFile(it)
            }
        } else {
            val intent = Intent(this, BigImageListActivity::class.java)
            intent.putStringArrayListExtra("key_image_url_list", imgUrlList)
            intent.putExtra("key_image_url_position", position)
            startActivity(intent)
        }
    }

    /**
     * Allows 9 minus the pictures already filled; for example, 4 filled leaves 5.
     */
    private fun getSelectNum(data: MutableList<Picture>): Int {
        var selectNum = 9
        data.forEach {
            if (it.url.isNotEmpty()) selectNum--
        }
        return selectNum
    }

    private fun uploadImageFile(localMedias: List<LocalMedia>) {
        // Paired with hideLoading in the upload collector in observeData.
        showLoading()
        mCommonViewModel.uploadImageFile(arrayListOf<String>().apply {
            localMedias.forEach {
                add(it.realPath)
            }
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_waybill_detail_picture_close) {
            mPicList.removeAt(position)
            val mList = ArrayList<String>()
            mPicList.forEach { mList.add(it.url) }
            imgUrlList = mList.filterTo(arrayListOf()) { it.isNotEmpty() }
            // When a full grid of 9 loses one picture, the last entry is filled, so the add slot
            // is restored. If the slot was already present, it is not duplicated.
            if (mPicList.isEmpty() || mPicList.last().url.isNotEmpty()) {
                mPicList.add(Picture(type = PictureTypeEnum.EXCEPTION_PIC.method))
            }
            mAdapter.setList(mPicList)
        }
    }
}
