/*
 * Lets the user enter a reason of up to 150 characters and attach up to six pictures to reject an
 * order, then sends both to RejectionViewModel. The grid's pictures are held in mPicList, which is
 * both the adapter's data and the request's picture list. A Picture with no url acts as the
 * trailing "add" tile. Picking images goes through PictureHelper and uploadImageFile to
 * CommonViewModel, whose upload flow rebuilds mPicList. Submitting validates the input, asks for
 * confirmation, calls rejection(), and finishes with RESULT_OK when the result is true.
 */
package cn.selsalia.jsycargoownerclient.order.rejection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityExceptionReportBinding
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.exception.ExceptionPictureAdapter
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalInfo
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class OrderRejectionActivity : BaseActivity<ActivityExceptionReportBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    override val isInitImmersionBar: Boolean = true
    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    /**
     * Read from the "key_order_id" extra in initView; it falls back to an empty string when the
     * extra is absent.
     */
    private lateinit var mOrderId : String
    private lateinit var mViewModel: RejectionViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    /**
     * Kept in sync by the TextWatcher; the submit button checks it for emptiness.
     */
    private var mContent = ""
    /**
     * One instance is reused; rejection() overwrites its content and pictures on every confirmed
     * submit.
     */
    private var mBody = AbnormalInfo()
    /**
     * Starts with a single url-less placeholder, so the grid first shows only the add tile.
     */
    var mPicList : MutableList<Picture> = mutableListOf(
        Picture(type = PictureTypeEnum.REJECTION_PIC.method)
    )
    /**
     * Non-empty URLs in tile order, handed to BigImageListActivity; because the placeholder is
     * always last, an image's adapter position is also its index here.
     */
    var imgUrlList: ArrayList<String> = arrayListOf()
    private val mPictureHelper : PictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }
    internal val mAdapter: ExceptionPictureAdapter by lazy{
        ExceptionPictureAdapter().apply {
            setOnItemClickListener(this@OrderRejectionActivity)
            setOnItemChildClickListener(this@OrderRejectionActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        mViewModel = getViewModel(RejectionViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        binding.apply {
            titleView.setTitleName("订单拒收")
            tvName.text = "拒收原因"
            etContent.hint = "请详细描写拒收原因"
            // The limit matches the "/150" counter updated in afterTextChanged.
            etContent.filters =  arrayOf(InputFilter.LengthFilter(150))
            tvNum.text = "0/150"
            val  itemPadding = calculateItemPadding()
            // Five columns; the spacing comes from calculateItemPadding.
            val spaceItemDecoration  = GridSpacingItemDecoration(5,itemPadding, false)
            rvPicture.adapter = mAdapter
            rvPicture.addItemDecoration(spaceItemDecoration)
        }

        mAdapter.setList(mPicList)

        setViewListeners()

        observeData()

    }

    /**
     * Subtracts the 20dp and 9dp side paddings and five 66dp tiles from the screen width, then
     * halves the rest. For example, at 3 px per dp on a 1080px screen: 1080-60-27=993, minus
     * 5*198=990 leaves 3, and 3/2=1.
     */
    private fun calculateItemPadding():Int {
        val leftPadding = AutoSizeUtils.dp2px(this,20f)
        val rightPadding = AutoSizeUtils.dp2px(this,9f)
        val width =ScreenUtils.getScreenWidth() - leftPadding - rightPadding
        val size = AutoSizeUtils.dp2px(this,66f)
        return (width - (5 * size))/2
    }

    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener { finish() }

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The counter shows the current character count, such as "12/150".
                override fun afterTextChanged(s: Editable?) {
                    mContent = s.toString()
                    tvNum.text = "${s.toString().length}/150"
                }
            })

            btnSubmit.setOnClickListener {
                if (mContent.isEmpty()){
                    showShortToast("请输入拒收原因")
                    return@setOnClickListener
                }
                // Drop the trailing "add picture" placeholder before submitting
                if(mPicList.isNotEmpty() && mPicList.last().url.isNullOrEmpty()){
                    mPicList.removeLast()
                }
                // Only reached empty when the placeholder was the sole entry, meaning no picture
                // was uploaded.
                if  (mPicList.isEmpty()){
                    showShortToast("请上传拒收图片")
                    return@setOnClickListener
                }
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("您确认要拒收吗")
                    .showNegativeButton(true)
                    .setPositiveCallback {
                        // rejection() runs only from the dialog's positive callback.
                        rejection()
                    }
                    .showOnActivity(this@OrderRejectionActivity)
            }
        }
    }

    internal fun rejection() {
        with(mBody){
            content = mContent
            // Assigns the same list object, which at this point has had the placeholder removed.
            pictures = mPicList
        }

        mViewModel.rejection(mBody,mOrderId)
    }

    private fun observeData() {
        // Only a true result shows the toast, sets RESULT_OK and closes the screen.
        mViewModel.rejectionResult.observe(this) {
            it.handleResult {
                if (it) {
                    showShortToast("拒收成功")
                    setResult(Activity.RESULT_OK)
                    finish()

                }
            }
        }

        with(mCommonViewModel) {
            lifecycleScope.launch {
                // Collection starts each time the activity reaches STARTED and is cancelled when
                // it stops.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uploadImageListResponse.collect { emitted ->
                        // A replayed value takes precedence over the emitted one and is consumed afterwards
                        val cache = uploadImageListResponse.replayCache
                        val uploaded = if (cache.isNotEmpty()) cache.last() else emitted
                        // Pairs with showLoading() in uploadImageFile.
                        hideLoading()
                        val newMList = mutableListOf<String>()
                        // Existing URLs come first and newly uploaded ones follow, so the order of
                        // the tiles is kept. For example, 2 existing plus 3 uploaded gives 5 URLs.
                        for(p in mAdapter.data){
                            if (!p.url.isNullOrEmpty()){
                                newMList.add(p.url!!)
                            }
                        }
                        for (image in uploaded) {
                            newMList.add(image.downloadUrl)
                        }
                        imgUrlList = newMList as ArrayList<String>
                        mPicList.clear()
                        for(p in imgUrlList){
                            mPicList.add(Picture(type = PictureTypeEnum.REJECTION_PIC.method,url = p))
                        }
                        // With 5 URLs a placeholder is added again; with 6 none is added, which
                        // caps the grid.
                        if (mPicList.size < 6){
                            mPicList.add(Picture())
                        }
                        mAdapter.setList(mPicList)
                        // Clearing the cache keeps a restarted collection from appending the same
                        // batch again.
                        if (cache.isNotEmpty()) {
                            uploadImageListResponse.resetReplayCache()
                        }
                    }
                }
            }
        }
    }

    /**
     * The placeholder tile opens the picker, limited to the free slots; any other tile opens the
     * viewer at its position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (mAdapter.getItem(position).url.isNullOrEmpty()){
            mPictureHelper.getPicture2(getSelectNum(mAdapter.data)){
                uploadImageFile(it)
            }
        }else{
            val intent = Intent(this, BigImageListActivity::class.java)
                .apply{
                    putStringArrayListExtra("key_image_url_list", imgUrlList)
                    putExtra("key_image_url_position",position)
                }
            startActivity(intent)
        }
    }

    /**
     * Returns 6 minus the number of tiles that have a url. For example, 4 uploaded pictures leave
     * 2.
     */
    private fun getSelectNum(data: List<Picture>):Int{
        var width = 6
        data.forEach { if (!it.url.isNullOrEmpty()) width -= 1 }
        return width
    }

    /**
     * Sends each picked file's realPath; the result comes back through the uploadImageListResponse
     * collector in observeData.
     */
    private fun uploadImageFile(localMedias : List<LocalMedia>)
    {
        showLoading()
        val imgUrls = arrayListOf<String>()
        localMedias.forEach {
            imgUrls.add(it.realPath)
        }
        mCommonViewModel.uploadImageFile(imgUrls)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_waybill_detail_picture_close -> {
                // The close icon removes that tile, and imgUrlList is rebuilt from the remaining
                // non-empty URLs.
                mPicList.removeAt(position)
                val mutableListOf = mutableListOf<String?>()
                mPicList.forEach { mutableListOf.add(it.url) }
                imgUrlList = ArrayList(mutableListOf.filterNotNull().filter { it.isNotEmpty() })
                // A placeholder is appended when the list is empty or ends in a real picture. For
                // example, removing one of six pictures leaves five, so the add tile returns.
                if (mPicList.isEmpty() || !mPicList.last().url.isNullOrEmpty()){
                    mPicList.add(Picture(type = PictureTypeEnum.REJECTION_PIC.method))
                }
                mAdapter.setList(mPicList)
            }
        }
    }


}
