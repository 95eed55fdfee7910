/*
 * Lets the user rate an order as good, medium or bad, write a note of up to 100 characters and
 * attach up to nine pictures, then submit the rating. initView reads the order id, loads the order
 * detail and starts observers that fill the header and store the order number in the request body.
 * Picked pictures are uploaded through CommonViewModel, and the upload results come back through a
 * shared flow that rebuilds the picture list. Submitting sends the body through EvaluateViewModel,
 * and a non-null result returns RESULT_OK and closes the screen.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityEvaluateBinding
import cn.selsalia.jsycargoownerclient.enums.EvaluateTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.order.OrderViewModel
import cn.selsalia.jsycargoownerclient.order.adapter.UrlPictureAdapter
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class EvaluateActivity: BaseActivity<ActivityEvaluateBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    val mCenterInfo by lazy{
        // Read lazily from the default MMKV store under "key_center_info", so the stored value is
        // fetched on first access.
        MMKV.defaultMMKV().decodeParcelable("key_center_info",CenterBean::class.java)
    }
    private var mOrderId: String? = null

    /**
     * The body is filled in two stages: orderNumber when the order detail arrives, and the rest in
     * commitData.
     */
    private var mEvaluateRequestBody = EvaluateBody()
    /**
     * Holds the last level picked through updatePlatformEvaluateState; it is only sent when one of
     * the three buttons is still checked.
     */
    private var mCargoEvaluateLevel = 1
    private var mNote: String? = null

    /**
     * Uploaded picture URLs, usually followed by one "" entry that the adapter shows as the upload
     * tile.
     */
    private var mImgUrlList: ArrayList<String> = ArrayList()



    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }


    private val mAdapter by lazy {
        UrlPictureAdapter().apply {
            setOnItemClickListener(this@EvaluateActivity)
            setOnItemChildClickListener(this@EvaluateActivity)
        }
    }
    private lateinit var mViewModel: EvaluateViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    private lateinit var mOrderViewModel: OrderViewModel
    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mOrderId = intent.getStringExtra("key_order_id")
        // The view models must be obtained before the calls below, because the listeners, loadData
        // and the observers all read these lateinit fields.
        mViewModel = getViewModel(EvaluateViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        mOrderViewModel = getViewModel(OrderViewModel::class.java)
        binding.run {
            rvPicture.adapter = mAdapter
            // 末尾的空地址是上传占位项
            mImgUrlList.add("")
            mAdapter.setList(mImgUrlList)
            setViewListener()
            loadData()
            observerData()
        }
    }

    private fun setViewListener() {
        binding.apply {

            tvCargoOwnerGood.setOnClickListener {
                // A tap toggles the button, but only the checking path records a level. Unchecking
                // keeps the old level, and commitData then stops the submit because no button is
                // checked.
                tvCargoOwnerGood.isChecked=!tvCargoOwnerGood.isChecked
                if(tvCargoOwnerGood.isChecked){
                    updatePlatformEvaluateState(EVALUATE_TYPE_GOOD)
                }

            }
            tvCargoOwnerMedium.setOnClickListener {
                tvCargoOwnerMedium.isChecked=!tvCargoOwnerMedium.isChecked
                if(tvCargoOwnerMedium.isChecked){
                    updatePlatformEvaluateState(EVALUATE_TYPE_MEDIUM)
                }
            }
            tvCargoOwnerBad.setOnClickListener {
                tvCargoOwnerBad.isChecked=!tvCargoOwnerBad.isChecked
                if(tvCargoOwnerBad.isChecked){
                    updatePlatformEvaluateState(EVALUATE_TYPE_BAD)
                }
            }
            etConsult.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mNote = s.toString()
                    // For example, typing "hello" shows "5/100". The count only reports the length
                    // and does not cut the text.
                    tvInputNum.text = "${s.toString().length}/100"
                }
            })
            //确定
            btnApply.setOnClickListener {
                commitData()
            }
        }

    }

    companion object {
        /**
         * These values go into mCargoEvaluateLevel and are sent as the evaluate field.
         */
        const val EVALUATE_TYPE_GOOD = 5
        const val EVALUATE_TYPE_MEDIUM = 3
        const val EVALUATE_TYPE_BAD = 1
       
    }

    private fun updatePlatformEvaluateState(type: Int) {
        // Unchecking the other two buttons makes the three toggles act as a single choice.
        mCargoEvaluateLevel = type
        binding.run {
            when (type) {
                EVALUATE_TYPE_GOOD -> {
                    tvCargoOwnerMedium.isChecked =false
                    tvCargoOwnerBad.isChecked =false
                }
                EVALUATE_TYPE_MEDIUM -> {
                    tvCargoOwnerGood.isChecked =false
                    tvCargoOwnerBad.isChecked=false
                }
                EVALUATE_TYPE_BAD -> {
                    tvCargoOwnerMedium.isChecked =false
                    tvCargoOwnerGood.isChecked =false
                }

            }
        }

    }

    private fun loadData() {
        // When the intent has no order id, an empty string is requested.
        mOrderViewModel.getOrderDetail(mOrderId?:"")
    }

    private fun observerData(){
        mOrderViewModel.orderInfo.observe(this) { result ->
            result.handleNullableResult {
                if (it != null) {
                    binding.run {
                        tvOrderNumber.text = "订单号：${it.orderNumber}"
                        mEvaluateRequestBody.orderNumber = it.orderNumber
                        // With weight 2, volume 3 and number 10, this reads "2吨 | 3方 | 10<unit> |
                        // <packing>". A null field is printed as "null" by the string template.
                        tvCargoInfo.text =
                            "${it?.cargo?.cargoWeight}吨 | ${it?.cargo?.cargoVolume}方 | ${it?.cargo?.cargoNumber}${
                                cargoNumberTypeMap[it?.cargo?.cargoNumberType]
                            } | ${getPackageStr(it?.cargo?.cargoPacking)}"
                        tvLineInfo.text = it?.carrier?.lineName ?: ""
                    }
                }
            }

        }
        val uploadImageListResponse = mCommonViewModel.uploadImageListResponse
        // Keeps the non-empty URLs already in the adapter, appends the new downloadUrl values and
        // copies them into mImgUrlList. The placeholder is added only below nine pictures. For
        // example, 3 old and 2 new pictures give 5 URLs plus "", while 9 URLs hide the upload
        // tile. hideLoading here ends the loading shown in uploadImageFile.
        val showUploadImages: (List<UploadResponse>) -> Unit = { data ->
            hideLoading()
            val tempList = ArrayList<String>()
            mAdapter.data.forEach { item ->
                if (item.isNotEmpty()) {
                    tempList.add(item)
                }
            }
            data.forEach { url ->
                tempList.add(url.downloadUrl)
            }
            mImgUrlList.clear()
            tempList.forEach { url ->
                mImgUrlList.add(url)
            }
            if(mImgUrlList.size<9){
                mImgUrlList.add("")
            }

            mAdapter.setList(mImgUrlList)

        }
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED, and it starts again after
            // each return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageListResponse.collect { data ->
                    // a cached upload result is shown once and then dropped from the replay cache
                    if (uploadImageListResponse.replayCache.isNotEmpty()) {
                        showUploadImages(uploadImageListResponse.replayCache.last())
                        uploadImageListResponse.resetReplayCache()
                    } else {
                        showUploadImages(data)
                    }
                }
            }
        }

        // A non-null save result hands RESULT_OK back to the caller and closes the screen.
        mViewModel.saveEvaluateApplyResult.observe(this){result->
            result.handleNullableResult {
                if(it!=null){
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        }
    }
    private fun getSelectNum(data:List<String>):Int{
        // Returns how many more pictures can be picked. For example, ["a","b",""] gives 9 - 2 = 7.
        var selectNum = 9
        for( item:String in data){
            if(item.isNotEmpty()){
                selectNum--
            }
        }
        return selectNum
    }
    private fun uploadImageFile(list: List<LocalMedia>) {
        // The loading shown here stays until showUploadImages receives the upload response.
        showLoading()
        val pathList= arrayListOf<String>()
        list.forEach {
            pathList.add(it.realPath)
        }
        mCommonViewModel.uploadImageFile(pathList)

    }


    private fun commitData(){
        // At least one rating button must be checked before anything is sent.
        if (!binding.tvCargoOwnerGood.isChecked && !binding.tvCargoOwnerMedium.isChecked && !binding.tvCargoOwnerBad.isChecked) {
            showShortToast("请选择评价")
            return
        }
        mEvaluateRequestBody.evaluate = mCargoEvaluateLevel
        mEvaluateRequestBody.describe = mNote
        // The "" placeholder is dropped, so only real URLs are sent.
        mEvaluateRequestBody.url = mImgUrlList.filter { it.isNotEmpty() }
        // 发件人或收件人的评价，与订单详情的 query_type 相同
        mEvaluateRequestBody.type = intent.getIntExtra("query_type", EvaluateTypeEnum.SEND_CARGO.method)
        mViewModel.commitEvaluateApply(mEvaluateRequestBody)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The "" entry is the upload tile and opens the picker, limited to the remaining slots.
        // Any other tile opens the full-screen viewer at that position with mImgUrlList.
        if (mAdapter.getItem(position).isEmpty()) {
            mPictureHelper.getPicture2(getSelectNum(mAdapter.data)
            ) { list ->
                uploadImageFile(list)
            }
        } else {
            val intent = Intent(this, BigImageListActivity::class.java)
            intent.putStringArrayListExtra("key_image_url_list", mImgUrlList)
            intent.putExtra("key_image_url_position", position)
            startActivity(intent)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The upload tile's text and camera icon open the picker, as a tap on the tile does.
        if (view.id == R.id.tv_picture_upload || view.id == R.id.iv_picture_camera) {
            mPictureHelper.getPicture2(getSelectNum(mAdapter.data)) { list -> uploadImageFile(list) }
        }
        if (view.id == R.id.iv_picture_close) {
            // The index comes from the adapter and is applied to mImgUrlList, so both lists are
            // expected to hold the same entries in the same order.
            mImgUrlList.removeAt(position)

            val tempList = ArrayList<String>()
            mImgUrlList.forEach { url ->
                tempList.add(url)
            }
            // A placeholder is added when the list becomes empty or its last entry is a URL. For
            // example, deleting from a full list of nine leaves eight URLs, and the tile comes
            // back. The placeholder goes only into the copy shown by the adapter, not into
            // mImgUrlList.
            if (tempList.isEmpty() || tempList.last().isNotEmpty()) {
                tempList.add("")
            }

            mAdapter.setList(tempList)
        }

    }
    internal fun getPackageStr(packages: String?): String {
        // Turns a comma-separated list of packing codes into their names from cargoPackingMap,
        // joined by commas. For example, "1,3" gives the name for 1, a comma, then the name for 3.
        // A null input gives "", and a part that is not an integer makes toInt throw
        // NumberFormatException.
        val stringBuilder = StrBuilder()
        val packageArray = packages?.split(",")
        packageArray?.forEachIndexed { index, it ->
            stringBuilder.append(cargoPackingMap[it.toInt()])
            if (index != packageArray.lastIndex) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()

    }
}
