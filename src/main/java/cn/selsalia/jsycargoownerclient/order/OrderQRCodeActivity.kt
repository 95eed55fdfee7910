/*
 * Shows an order's pickup code page from an OrderInfo passed serialized in the intent, and lets
 * the user save the info panel as a PNG. initView fills the text fields, loads the QR image with
 * Glide and then wires the listeners. After the storage permission check passes, the save button
 * turns the clytOrderInfo view into a bitmap. It writes that bitmap to the camera output directory
 * and asks the media scanner to index the file.
 */
package cn.selsalia.jsycargoownerclient.order

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.CameraActivity
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.utils.checkPermissions
import cn.selsalia.jsycargoownerclient.databinding.ActivityOrderQrcodeBinding
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import java.io.File

/**
 * @Description: 取货码页面
 */
class OrderQRCodeActivity : BaseActivity<ActivityOrderQrcodeBinding>() {

    /**
     * Set once in initView from the intent extra, and every field on the page reads from it.
     */
    private lateinit var mOrderInfo: OrderInfo

    private val storagePermission = listOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.getPlaceHolderView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing or of another type, so callers must pass an
        // OrderInfo under key_order_info.
        mOrderInfo = intent.getSerializableExtra("key_order_info") as OrderInfo

        //设置取货码
        binding.tvCode.text = "取货码：${mOrderInfo.pickUpCode}"
        //设置订单编号
        binding.tvOrderNumber.text = "订单编号：${mOrderInfo.orderNumber}"
        //设置发货地址
        binding.tvSendAddress.text =
            "${mOrderInfo.address?.consignorProvince} ${mOrderInfo.address?.consignorCity} ${mOrderInfo.address?.consignorArea}"
        //设置收货地址
        binding.tvReceiveAddress.text =
            "${mOrderInfo.address?.consigneeProvince} ${mOrderInfo.address?.consigneeCity} ${mOrderInfo.address?.consigneeArea}"
        //设置商品信息
        binding.tvGoodsInfo.text =
            "${mOrderInfo.cargo?.cargoName} | ${getPackageStr(mOrderInfo.cargo?.cargoPacking)} | ${mOrderInfo.cargo?.cargoWeight}吨 | ${mOrderInfo.cargo?.cargoVolume}方 | ${mOrderInfo.cargo?.cargoNumber}${mOrderInfo.cargo?.cargoNumberType?.let { cargoNumberTypeMap.get(it) }}"
        //设置提货司机姓名 手机
        binding.tvName.text = mOrderInfo.transport?.pickupTransport?.driverUserName
        // Unlike the templated fields above, which print the word null for null parts, a null name
        // or mobile here leaves the view empty.
        binding.tvPhone.text = mOrderInfo.transport?.pickupTransport?.driverUserMobile
        //显示二维码
        Glide.with(this)
            .load(mOrderInfo.qrCodeImageUrl)
            .into(binding.ivQrcode)
        setViewListeners()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener {
            finish()
        }
        binding.btnSave.setOnClickListener {
            checkPermissions(this, storagePermission) {
                // Captures the panel as it is drawn at click time, so the saved image matches what
                // is on screen.
                val bitmap = ImageUtils.view2Bitmap(binding.clytOrderInfo)
                val filePath = CameraActivity.getOutputDirectory(this)
                // The millisecond timestamp in the name, as in order_info_<millis>.png, keeps
                // successive saves from overwriting each other.
                val file =
                    File(filePath, "order_info_" + System.currentTimeMillis() + ".png")
                // The toast and the media scan happen only when the write succeeds; a failed save
                // gives no feedback.
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                    showShortToast("保存成功")
                    // 更新媒体库
                    val mime = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(file.extension)
                    // The MIME type is looked up from the png extension. Scanning makes the file
                    // visible to gallery apps, and the callback only logs the resulting URI.
                    MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), arrayOf(mime)
                    ) { _, uri -> Log.d(TAG, "Image capture scanned into media store: $uri") }
                }
            }

        }
    }

    /**
     * Turns a comma-separated string of packing codes into their labels from cargoPackingMap,
     * joined by commas, so "1,3" becomes the label for 1, a comma, then the label for 3. A null
     * input returns an empty string.
     */
    private fun getPackageStr(packages: String?): String {
        var packageStr = StrBuilder()
        val packageType = packages?.split(",")
        packageType?.forEachIndexed { index, it ->
            packageStr.append(cargoPackingMap[it.toInt()])
            // Adds a separator after every element except the last, so the result has no trailing
            // comma.
            if (index != packageType.size - 1) {
                packageStr.append(",")
            }
        }
        return packageStr.toString()
    }
}
