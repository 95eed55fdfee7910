/*
 * Gathers three inputs into the one mTransportAddress object: the recipient's signature, a
 * one-shot location fix and an optional exception note. Confirm is refused until both a signature
 * and a latitude exist. Submission then takes two steps. First the signature is drawn to a PNG and
 * uploaded through CommonViewModel. When the upload succeeds, its download URL is set as the
 * picture and orderSign is called with the order id. A true sign result sets RESULT_OK and
 * finishes.
 */
package cn.selsalia.jsycargoownerclient.order.sign

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.ActivityNoReceiptSignBinding
import cn.selsalia.jsycargoownerclient.order.OrderViewModel
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import com.amap.api.location.AMapLocationClient
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * 无回单签收：收件人当面签名，签名图片、当前位置和异常说明一起提交（orders/transport/{id}/sign）。
 */
class NoReceiptSignActivity : BaseActivity<ActivityNoReceiptSignBinding>() {
    override fun getStatusBarPlaceHolder(): View = binding.placeholderView

    private lateinit var mViewModel: OrderViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    private var mOrderInfo: OrderInfo? = null
    /**
     * abnormal starts false and changes only through the exception dialog.
     */
    private val mTransportAddress = TransportAddress(abnormal = false)
    private var mLocationClient: AMapLocationClient? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast leaves null for a missing or mistyped extra; the views then show blanks
        // and signing uses an empty id.
        mOrderInfo = intent.getSerializableExtra("key_order_info") as? OrderInfo
        mViewModel = getViewModel(OrderViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        binding.apply {
            tvNumber.text = mOrderInfo?.orderNumber
            tvReceiver.text = "${mOrderInfo?.address?.consigneeName ?: ""} ${mOrderInfo?.address?.consigneeMobile ?: ""}"
            tvAddress.text = mOrderInfo?.address?.consigneeAddress
            tvGoodsInfo.text = mOrderInfo?.cargo?.let { "${it.cargoName ?: ""} ${it.cargoNumber ?: ""}件" }
            ivBack.setOnClickListener { finish() }
            btnResign.setOnClickListener { signatureBoardView.clear() }
            btnException.setOnClickListener {
                // The dialog opens with the previous note. Saving an empty note clears the
                // abnormal flag, so the flag and the note always agree.
                ExceptionDialog(mTransportAddress.abnormalContent ?: "") {
                    mTransportAddress.abnormalContent = it
                    mTransportAddress.abnormal = it.isNotEmpty()
                }.show(supportFragmentManager)
            }
            btnConfirm.setOnClickListener {
                if (signatureBoardView.isEmpty()) {
                    showShortToast("请收件人签名")
                    return@setOnClickListener
                }
                // A null lat means no fix yet. A new client is started only if none is running,
                // which happens after an earlier attempt failed; a running request is left to
                // finish.
                if (mTransportAddress.lat == null) {
                    if (mLocationClient == null) startLocation()
                    showShortToast("正在定位，请稍后")
                    return@setOnClickListener
                }
                // Only the upload starts here; the sign request follows from the upload result in
                // observeData.
                mCommonViewModel.uploadImageFile(signatureBytes())
            }
        }
        startLocation()
        observeData()
    }

    private fun signatureBytes(): ByteArray {
        val board = binding.signatureBoardView
        // The board is 0x0 before layout, and coerceAtLeast(1) turns that into a 1x1 bitmap,
        // because createBitmap rejects zero sizes.
        val bitmap = Bitmap.createBitmap(board.width.coerceAtLeast(1), board.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Filled white first, so the PNG has a white background wherever the board draws nothing.
        Canvas(bitmap).apply { drawColor(Color.WHITE); board.draw(this) }
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * One-shot: the listener destroys the client on its first callback, whether it succeeds or
     * fails. Clearing mLocationClient then lets the confirm button start a fresh attempt.
     */
    private fun startLocation() {
        val locationClient = AMapLocationClient(this)
        mLocationClient = locationClient
        locationClient.setLocationListener { location ->
            locationClient.onDestroy()
            mLocationClient = null
            // On failure lat stays null, so the next confirm tap starts locating again.
            if (location.errorCode != 0) {
                showShortToast("定位失败：${location.errorInfo}")
                return@setLocationListener
            }
            mTransportAddress.lat = location.latitude
            mTransportAddress.lon = location.longitude
            mTransportAddress.address = location.address
            binding.tvCurrentLocation.text = location.address
        }
        locationClient.startLocation()
    }

    /**
     * Releases a client that is still waiting when the screen closes before a fix arrives.
     */
    override fun onDestroy() {
        mLocationClient?.onDestroy()
        mLocationClient = null
        super.onDestroy()
    }

    private fun observeData() {
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts collection each time the activity reaches STARTED. A
                // cached replay value is handled in place of the emitted one, and the cache is
                // then cleared.
                uploadImageResponse.collect { response ->
                    val hasCache = uploadImageResponse.replayCache.isNotEmpty()
                    val uploadResult = if (hasCache) uploadImageResponse.replayCache.last() else response
                    uploadResult.handleResult(success = {
                        hideLoading()
                        mTransportAddress.pictures = listOf(Picture(url = it.downloadUrl))
                        mViewModel.orderSign(mOrderInfo?.id ?: "", mTransportAddress)
                    }, onFailure = {
                        showShortToast(it)
                    })
                    // Clearing the cache stops the same upload from starting a second sign request
                    // after the next restart.
                    if (hasCache) {
                        uploadImageResponse.resetReplayCache()
                    }
                }
            }
        }
        // Only a true result finishes the screen; false leaves the user on the page.
        mViewModel.orderSign.observe(this) {
            it.handleResult {
                if (it) {
                    showShortToast("签收成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
