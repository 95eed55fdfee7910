/*
 * Lets the user enter or edit a cargo's name, count, weight, volume, packaging, size rows, up to
 * nine pictures and one video. The int extra key_cargo_spec_source picks the mode. In ORDER mode
 * the form is prefilled from a passed CargoSpecsData or starts blank, and commitData posts the
 * result on EventBus and finishes. In EDIT mode initData requests the order detail, field edits
 * trigger a price recalculation once every field validates, and confirming sends the edit through
 * OrderViewModel.editCargoSpec. Upload results, order detail, price and edit answers all arrive
 * through the view-model streams wired in launchAndCollect, each handed to a helper built from
 * this activity.
 */
package cn.selsalia.jsycargoownerclient.order

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.player.CommonVideoViewActivity
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.GlideEngine
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.dialog.SelectDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.databinding.ActivityGoodSpecsBinding
import cn.selsalia.jsycargoownerclient.enums.DeliveryMethodEnum
import cn.selsalia.jsycargoownerclient.enums.PayEntranceEnum
import cn.selsalia.jsycargoownerclient.enums.PickMethodEnum
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.enums.WeightUnitEnum
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.order.adapter.GoodSpecsAdapter
import cn.selsalia.jsycargoownerclient.order.adapter.UploadPictureAdapter
import cn.selsalia.jsycargoownerclient.order.bean.Cargo
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecsData
import cn.selsalia.jsycargoownerclient.order.bean.EditCargoSpecBody
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.bean.PriceCalculationBody
import cn.selsalia.jsycargoownerclient.order.dialog.PackagingMethodDialog
import cn.selsalia.jsycargoownerclient.order.dialog.SelectCargoQuantityDialog
import cn.selsalia.jsycargoownerclient.order.enums.GoodSpecSourceEnum
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.vincent.videocompressor.VideoCompress
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Serves as the item and child click listener for both the picture grid adapter and the size-row
 * adapter, so onItemChildClick tells them apart only by view id.
 */
class GoodSpecsActivity :
    BaseActivity<ActivityGoodSpecsBinding>(),
    OnItemChildClickListener,
    OnItemClickListener {

    /**
     * Compared against GoodSpecSourceEnum method values; any value other than ORDER takes the edit
     * paths.
     */
    private var source = GoodSpecSourceEnum.ORDER.method
    /**
     * Holds the passed-in spec data in ORDER mode or the snapshot that updateGoodSpec builds from
     * the order detail; commitData writes the form back into it before posting.
     */
    private var cargoSpecsData: CargoSpecsData? = null
    /**
     * Used only to request the order detail; the edit request itself is sent under orderInfo.id.
     */
    private var mOrderId = ""
    private var cargoName: String? = null
    /**
     * Zero means no count entered yet, and checkCargoData rejects it.
     */
    internal var cargoNum: Int = 0
    /**
     * Stored in the unit held by cargoWeightUnit; null or 0.0 fails validation.
     */
    private var cargoWeight: Double? = null
    private var cargoVolume: Double? = null
    /**
     * Comma-separated packing codes; getPackageStr turns each code into a label through
     * cargoPackingMap.
     */
    internal var cargoPackage: String? = null
    internal var cargoNumType = 1
    internal var cargoWeightUnit: Int = WeightUnitEnum.UNIT_TON.method
    internal var isEditSpec = false
    internal var needSupply = false
    internal var orderInfo: OrderInfo? = null
    internal var startUploadTime = 0L
    /**
     * Backing list for the picture grid. While fewer than nine pictures exist it ends with an
     * empty Picture() whose tile opens the picker, so code that wants real pictures filters on a
     * non-empty url.
     */
    internal val mPicList = mutableListOf<Picture>()
    internal var mVideo: Picture? = null
    /**
     * Video picked in this session; when set, previewVideo plays it locally instead of loading
     * mVideo.url.
     */
    internal var localMediaList: ArrayList<LocalMedia>? = null
    /**
     * URLs of the real pictures in grid order, passed to the large image viewer and counted in the
     * n/9 label.
     */
    internal var imgUrlList = mutableListOf<String>()
    internal var mPictureType = PictureTypeEnum.GOOD_PIC
    /**
     * Rows shown by mGoodSpecsAdapter; the delete handler keeps at least one, and rows whose four
     * numbers are all zero are dropped on submit.
     */
    private val cargoSpecifications = mutableListOf<CargoSpecification>()


    private lateinit var mOrderViewModel: OrderViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    /**
     * A RESULT_OK from the cashier is passed on to this activity's caller and this screen closes;
     * any other result leaves it open.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Labels offered by the weight unit dialog, tons first and kilograms second.
     */
    private val mUnitList: List<String> = mutableListOf(
        WeightUnitEnum.UNIT_TON.methodName,
        WeightUnitEnum.UNIT_KG.methodName
    )

    private val mPictureHelper: PictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    internal val mPictureAdapter: UploadPictureAdapter by lazy {
        UploadPictureAdapter().apply {
            setOnItemChildClickListener(this@GoodSpecsActivity)
            setOnItemClickListener(this@GoodSpecsActivity)
        }
    }
    private val mGoodSpecsAdapter: GoodSpecsAdapter by lazy {
        GoodSpecsAdapter().apply {
            setOnItemChildClickListener(this@GoodSpecsActivity)
        }
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to ORDER mode.
        source = intent.getIntExtra("key_cargo_spec_source", GoodSpecSourceEnum.ORDER.method)

        // The safe cast leaves null when the extra is absent or of another type, which sends ORDER
        // mode to the blank-form branch in initData.
        cargoSpecsData = intent.getSerializableExtra("key_order_cargo_spec_info") as? CargoSpecsData
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        mOrderViewModel = getViewModel(OrderViewModel::class.java)

        // Adapters are attached before initData, which fills them through setList.
        binding.rvGoodPicture.adapter = mPictureAdapter
        binding.rvSpecs.adapter = mGoodSpecsAdapter

        // Runs after both view models are fetched, because EDIT mode calls getOrderDetail at once
        // and binding the data queries the dictionary through mCommonViewModel.
        initData()
        setViewListeners()
        launchAndCollect()
    }

    private fun initData() {
        // The form is not filled here; it waits for the order detail answer. The name field and
        // contraband link are hidden, so the name comes only from the loaded data.
        if (source == GoodSpecSourceEnum.EDIT.method) {
            mOrderViewModel.getOrderDetail(mOrderId)
            with(binding) {
                titleView.setTitleName("修改货物规格")
                tvSearchContraband.setGone()
                itemGoodName.setGone()
            }
        } else {
            if (cargoSpecsData != null) {
                bindCargoSpecData()
            } else {
                mPicList.add(Picture())
                mPictureAdapter.setList(mPicList)
                cargoSpecifications.add(CargoSpecification())
                mGoodSpecsAdapter.setList(cargoSpecifications)
            }
        }

    }

    /**
     * Copies cargoSpecsData into the fields and widgets. The weight source depends on mode and
     * unit: in EDIT mode with unit KG the field shows cargoWeightKg, while ORDER mode, or any mode
     * with tons, shows cargoWeight.
     */
    private fun bindCargoSpecData() {
        cargoSpecsData?.let {
            cargoName = it.cargoName
            // A missing unit defaults to tons.
            cargoWeightUnit = it.cargoWeightUnit ?: WeightUnitEnum.UNIT_TON.method
            cargoWeight = if (source == GoodSpecSourceEnum.EDIT.method
                && cargoWeightUnit == WeightUnitEnum.UNIT_KG.method
            ) {
                it.cargoWeightKg
            } else {
                it.cargoWeight
            }
            cargoNum = it.cargoNumber
            cargoNumType = it.cargoNumberType
            cargoVolume = it.volume
            cargoPackage = it.cargoPacking
            // Only a non-empty incoming list replaces the current rows; a null or empty list
            // leaves whatever rows are already there.
            it.cargoSpecifications?.let { goodSpecifications ->
                if (goodSpecifications.isNotEmpty()) {
                    cargoSpecifications.clear()
                    cargoSpecifications.addAll(it.cargoSpecifications!!)
                    if (cargoSpecifications.isEmpty()) {
                        cargoSpecifications.add(CargoSpecification())
                    }
                    mGoodSpecsAdapter.setList(cargoSpecifications)
                }
            }

            // Video entries are moved out of the picture list into mVideo through the iterator's
            // remove, which is allowed during iteration; if several videos are present the last
            // one found wins.
            it.picture?.let { imgs ->
                mPicList.clear()
                mPicList.addAll(imgs)
                val iterator = mPicList.iterator()
                while (iterator.hasNext()) {
                    val img = iterator.next()
                    if (img.type?.equals(PictureTypeEnum.GOOD_VIDEO.method) == true) {
                        mVideo = img
                        iterator.remove()
                    }
                }
                // The placeholder is appended only below nine entries, so a full grid shows no add
                // tile.
                if (mPicList.size < 9) {
                    mPicList.add(Picture())
                }
                // Only non-empty urls are collected, so the placeholder tile is left out of the
                // viewer list and the count.
                mPicList.forEach { pic ->
                    if (pic.url!!.isNotEmpty()) {
                        imgUrlList.add(pic.url!!)
                    }
                }
                mPictureAdapter.setList(mPicList)
            }

            with(binding) {
                itemGoodName.setContent(it.cargoName ?: "")
                itemGoodNum.setContent(it.cargoNumber.toString())
                // The number type is turned into a string to match the dictionary's value field.
                itemGoodNum.setUnit(getUnitName(it.cargoNumberType.toString()))
                itemGoodWeight.setContent(AppUtil.changeDouble(cargoWeight))
                itemGoodWeight.setUnit(getWeightUnit())
                itemGoodVolume.setContent(AppUtil.changeDouble(it.volume))
                itemPackagingMethod.setContent(getPackageStr(it.cargoPacking))
                tvPictureNum.text = "（${imgUrlList.size}/9）"
                bindVideoView()
            }
        }
    }

    /**
     * Unit KG gives the kilogram label; every other unit value gives the ton label.
     */
    private fun getWeightUnit(): String {
        return if (WeightUnitEnum.UNIT_KG.method == cargoWeightUnit) {
            "kg"
        } else {
            "吨"
        }
    }

    /**
     * Scans the cargo-number-type dictionary for an entry whose value equals type. The return
     * inside the inline forEach leaves getUnitName itself with the first matching label; with no
     * match the default label is returned.
     */
    private fun getUnitName(type: String): String {
        mCommonViewModel.queryDictDatas("resource_orders_cargo_number_type").forEach { dic ->
            if (dic.value == type) {
                return dic.label
            }
        }
        return "件"
    }

    private fun getPicture(orderInfo: OrderInfo?): List<Picture>? {
        val pictures = orderInfo?.picture?.toMutableList()
        pictures?.forEach { picture ->
            if (picture.type?.equals(PictureTypeEnum.GOOD_VIDEO.method) == true) {
                pictures.remove(picture)
            }
        }
        return pictures
    }

    /**
     * Returns the first entry in the order's picture list whose type is the video type, or null
     * when there is none or no order.
     */
    private fun getVideo(orderInfo: OrderInfo?): Picture? {
        orderInfo?.picture?.forEach { picture ->
            if (picture.type?.equals(PictureTypeEnum.GOOD_VIDEO.method) == true) {
                orderInfo.picture?.toMutableList()?.remove(picture)
                return picture
            }
        }
        return null
    }

    /**
     * Switches the video tile between its empty upload state and its filled state. INVISIBLE
     * rather than GONE keeps the close button's space in the layout; the filled state loads
     * mVideo.url through Glide with a 0.3 thumbnail.
     */
    internal fun bindVideoView() {
        with(binding) {
            if (mVideo == null) {
                ivPictureClose.visibility = View.INVISIBLE
                tvVideoUpload.visibility = View.VISIBLE
                ivVideoCamera.visibility = View.VISIBLE
                sivVideo.setImageResource(R.drawable.shape_bg_upload_pic_default)
                tvVideoNum.text = "（0/1）"
            } else {
                ivPictureClose.visibility = View.VISIBLE
                tvVideoUpload.visibility = View.GONE
                ivVideoCamera.visibility = View.GONE
                tvVideoNum.text = "（1/1）"
                Glide.with(this@GoodSpecsActivity).load(mVideo?.url).thumbnail(0.3f)
                    .into(sivVideo)
            }
        }
    }

    private fun setViewListeners() {
        with(binding) {
            // Each tap appends one empty size row and refreshes the list.
            tvAddLine.setOnClickListener {
                //添加货物规格
                cargoSpecifications.add(CargoSpecification())
                mGoodSpecsAdapter.setList(cargoSpecifications)
            }

            // Without a video the tile opens the video picker; with one it opens a preview.
            sivVideo.setOnClickListener {
                if (mVideo == null) {
                    mPictureType = PictureTypeEnum.GOOD_VIDEO
                    mPictureHelper.getVideo(1, 10) { it ->
                        localMediaList = it
                        it?.let { result ->
                            val fileSize = File(result[0].realPath).length() / 1024 / 1024
                            if (fileSize < 20) {
                                uploadVideoFile()
                            } else {
                                //压缩上传
                                compressVideo()
                            }
                        }
                    }
                } else {
                    //预览视频
                    previewVideo()
                }
            }
            // Clearing mVideo drops the video from the next submit and validation.
            ivPictureClose.setOnClickListener {
                mVideo = null
                bindVideoView()
            }
            // ORDER mode returns the data to the caller; every other mode sends the edit to the
            // server.
            btnConfirm.setOnClickListener {
                if (source == GoodSpecSourceEnum.ORDER.method) {
                    commitData()
                } else {
                    editGoodSpecData()
                }
            }
            btnPayDiff.setOnClickListener {
                jumpPayDiff()
            }
            // The name is stored on every text change; validation only reads the stored value.
            itemGoodName.setEditAfterTextChanged {
                cargoName = it
            }
            // The quantity dialog opens with the current count and number type.
            itemGoodNum.setSelectListener {
                SelectCargoQuantityDialog(
                    CargoNumChangeListener(this@GoodSpecsActivity), cargoNum, cargoNumType
                ).show(supportFragmentManager)
            }
            // Empty or non-numeric text leaves the previous weight in place, and the price check
            // runs on every change either way.
            itemGoodWeight.setEditAfterTextChanged {
                if (it.isNotEmpty()) {
                    val num = it.toDoubleOrNull()
                    num?.let { value ->
                        cargoWeight = it.toDouble()
                    }
                }
                checkOrderDataCalculatePrice()
            }
            ivSelectUnit.setOnClickListener {
                SelectDialog(mUnitList, WeightUnitChangeListener(this@GoodSpecsActivity))
                    .show(supportFragmentManager)
            }
            // Empty or unparsable text becomes 0.0, which checkCargoData treats as missing, so no
            // price request goes out until a valid volume is entered.
            itemGoodVolume.setEditAfterTextChanged {
                cargoVolume = if (it.isNotEmpty()) {
                    it.toDoubleOrNull() ?: 0.0
                } else {
                    0.0
                }
                checkOrderDataCalculatePrice()
            }
            // The packaging dialog opens with the currently selected codes.
            itemPackagingMethod.setSelectListener {
                PackagingMethodDialog(PackageDictCollector(this@GoodSpecsActivity), cargoPackage)
                    .show(supportFragmentManager)
            }
            tvSearchContraband.setOnClickListener {
                enterCommonWebActivity("违禁品查询", H5Api.CONTRABAND)
            }
        }
    }

    /**
     * Opens the cashier for this order with the entrance for paying a transport fee difference,
     * through mLauncher so a successful payment closes this screen with RESULT_OK.
     */
    internal fun jumpPayDiff() {
        Intent(this, CashierActivity::class.java).apply {
            putExtra("key_order_id", orderInfo?.id)
            putExtra("key_entrance", PayEntranceEnum.PAY_TRANSPORTATION_EXPENSES_DIFFERENCES.value)
            mLauncher.launch(this)
        }
    }

    /**
     * Validates with toasts and the picture rule, then builds the request from the real pictures
     * plus any video, the cargo fields, and the size rows that are not all zero. For example, a
     * row with length 5 and every other value 0 is kept, and a row of four zeros is dropped. The
     * answer comes back through editCargoSpecResult.
     */
    private fun editGoodSpecData() {
        if (!checkCargoData(true, true)) {
            return
        }
        val picList = deleteEmptyPic()
        mVideo?.let {
            picList.add(it)
        }
        val cargo = Cargo(
            cargoName,
            cargoNum,
            cargoNumType,
            cargoPackage,
            cargoVolume = cargoVolume,
            cargoWeight = cargoWeight,
            cargoWeightUnit = cargoWeightUnit
        )
        val specs = cargoSpecifications.filter {
            !(it.wide == 0 && it.high == 0 && it.length == 0 && it.cargoNumber == 0)
        }.toMutableList()
        val body = EditCargoSpecBody(cargo, specs, picList)
        Log.i("cargo_spec", GsonUtils.toJson(body))
        mOrderViewModel.editCargoSpec(orderInfo?.id ?: "", body)
    }

    /**
     * Joins each item's value or its label with commas, e.g. labels Wood and Carton give
     * Wood,Carton; an empty list gives an empty string.
     */
    internal fun getPackageResult(result: List<DictInfo>, isValue: Boolean): String {
        val stringBuilder = StringBuilder()
        for (item in result) {
            if (isValue) {
                stringBuilder.append(item.value)
            } else {
                stringBuilder.append(item.label)
            }
            if (item != result.last()) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Splits the comma-separated codes, parses each as an Int key into cargoPackingMap and joins
     * the labels with commas. Null input gives an empty string, and every code must parse as an
     * Int.
     */
    private fun getPackageStr(packages: String?): String {
        val builder = StrBuilder()
        packages?.split(",")?.let {
            it.forEachIndexed { index, it ->
                builder.append(cargoPackingMap[it.toInt()])
                if (index != packages.split(",").lastIndex) {
                    builder.append(",")
                }
            }
        }

        return builder.toString()
    }

    /**
     * Upload results come as flows collected while the activity is at least STARTED. Order detail,
     * price and edit results come as LiveData observed for this activity's lifecycle. Each one is
     * passed to a helper that receives this activity.
     */
    private fun launchAndCollect() {
        lifecycleScope.launch {
            collectPictureList(this@GoodSpecsActivity, Lifecycle.State.STARTED, mCommonViewModel.uploadImageListResponse, this@GoodSpecsActivity)
        }
        lifecycleScope.launch {
            collectVideoResult(this@GoodSpecsActivity, Lifecycle.State.STARTED, mCommonViewModel.uploadVideoListResponse, this@GoodSpecsActivity)
        }

        mOrderViewModel.orderInfo.observe(this) {
            it.handleNullableResult(success = OrderInfoCollector(this))
        }

        mOrderViewModel.priceCalculationResult.observe(this) {
            it.handleResult(success = PriceResultCollector(this))
        }

        mOrderViewModel.editCargoSpecResult.observe(this) { it ->
            it.handleNullableResult(success = EditResultCollector(this))
        }
    }

    /**
     * Applies only once orderInfo is loaded. When status.reviseCargoStatus is false and
     * reviseCargoPaymentStatus equals 1, the confirm area is swapped for the pay-difference button
     * and the count, weight, volume and packaging fields are locked. Any other status shows the
     * normal confirm area.
     */
    internal fun updatePayDiffView() {
        if (orderInfo == null) {
            return
        }
        with(binding) {
            if (orderInfo != null && !orderInfo!!.status!!.reviseCargoStatus
                && orderInfo!!.status!!.reviseCargoPaymentStatus != null
                && (orderInfo!!.status!!.reviseCargoPaymentStatus == 1)
            ) {
                flNext.setGone()
                llCorrectPriceBtn.setVisible()
                titleView.setTitleName("支付修改差价")
                itemGoodNum.setEditable(false)
                itemGoodWeight.setEditable(false)
                itemGoodVolume.setEditable(false)
                itemPackagingMethod.setEditable(false)
            } else {
                flNext.setVisible()
                llCorrectPriceBtn.setGone()
                titleView.setTitleName("修改货物规格")
            }
        }
    }

    /**
     * Reads the orderInfo field, so it must be set first. Missing name, count and number type
     * become an empty string or 0. The picture list keeps the video entry, because
     * bindCargoSpecData moves it into mVideo.
     */
    internal fun updateGoodSpec() {
        //用订单详情填充货物规格
        cargoSpecsData = CargoSpecsData(
            orderInfo?.cargo?.cargoName ?: "",
            orderInfo?.cargo?.cargoNumber ?: 0,
            orderInfo?.cargo?.cargoNumberType ?: 0,
            orderInfo?.cargo?.cargoWeightUnit,
            cargoWeight = orderInfo?.cargo?.cargoWeight,
            cargoWeightKg = orderInfo?.cargo?.cargoWeightKg,
            volume = orderInfo?.cargo?.cargoVolume,
            picture = orderInfo?.picture?.toMutableList(),
            video = getVideo(orderInfo),
            cargoSpecifications = orderInfo?.cargoSpecifications?.toMutableList(),
            cargoPacking = orderInfo?.cargo?.cargoPacking
        )
        //更新货物规格数据
        bindCargoSpecData()
        // The price panel starts with the order's current total as both the old and the new
        // amount, and the two difference rows start at ￥0.00.
        with(binding) {
            btnConfirm.text = "确认修改"
            llCorrectPrice.setVisible()
            itemTootlePrice.setContent("￥" + orderInfo?.price?.totalExpenses)
            itemUpdateMoney.setContent("￥" + orderInfo?.price?.totalExpenses)
            itemReplenishMoney.setContent("￥0.00")
            itemBackMoney.setContent("￥0.00")
        }
    }

    /**
     * Sends a price request only outside ORDER mode, only when every field passes the silent check
     * (no toasts, no picture rule), and only once orderInfo and its address are loaded; otherwise
     * it returns without a request. The result arrives through priceCalculationResult.
     */
    internal fun checkOrderDataCalculatePrice() {
        if (source == GoodSpecSourceEnum.ORDER.method) {
            return
        }

        if (!checkCargoData(false, false)) {
            return
        }

        orderInfo?.let { orderInfo ->
            orderInfo.address?.let { address ->

                val priceCalculationBody = PriceCalculationBody(
                    orderInfo.appreciationService?.cargoValues,
                    orderInfo.transport?.deliveryMethod == DeliveryMethodEnum.DELIVERY_HOME.method,
                    orderInfo.transport?.pickingMethod == PickMethodEnum.GET_HOME.method,
                    orderInfo.appreciationService?.freightInsurance ?: false,
                    orderInfo.carrier?.lineId,
                    orderInfo.appreciationService?.loadingService ?: false,
                    address.consigneeLat,
                    address.consigneeLon,
                    address.consignorLat!!,
                    address.consignorLon!!,
                    cargoNum,
                    cargoVolume,
                    cargoWeight,
                    cargoWeightUnit,
                    orderInfo.appreciationService?.unloadingService ?: false
                )
                mOrderViewModel.calculationOrderPrice(priceCalculationBody)

            }
        }
    }

    /**
     * Handles ids from both adapters. Position indexes mPicList and imgUrlList alike, which holds
     * because real pictures come first and in the same order in both lists.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_picture_close -> {
                mPicList.removeAt(position)
                imgUrlList.removeAt(position)
                // A placeholder is re-added only when the list is empty or ends with a real
                // picture, so a full grid gets its add tile back and never gains a second one.
                if (mPicList.isEmpty() || mPicList.last().url!!.isNotEmpty()) {
                    mPicList.add(Picture())
                }
                mPictureAdapter.setList(mPicList)
                binding.tvPictureNum.text = "（${imgUrlList.size}/9）"
            }
            R.id.tv_picture_upload -> {
                // The picker allows only as many images as there are free slots out of nine.
                mPictureHelper.getPicture2(getSelectNum(mPictureAdapter.data)) {
                    uploadImageFile(it)
                }
            }
            R.id.iv_picture_camera -> {
                mPictureHelper.getPicture2(getSelectNum(mPictureAdapter.data)) {
                    uploadImageFile(it)
                }
            }
            R.id.iv_delete -> {
                // The last remaining size row cannot be deleted, so the list never shows empty.
                if (cargoSpecifications.size == 1) {
                    return
                }
                cargoSpecifications.removeAt(position)
                mGoodSpecsAdapter.setList(cargoSpecifications)
            }
        }
    }

    /**
     * Tapping the placeholder (empty url) opens the picker; tapping a real picture opens the
     * viewer at that position in imgUrlList.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (mPictureAdapter.getItem(position).url!!.isEmpty()) {
            mPictureHelper.getPicture2(getSelectNum(mPictureAdapter.data)) {
                uploadImageFile(it)
            }
        } else {
            //预览图片
            val intent = Intent(this, BigImageListActivity::class.java)
            // mutableListOf creates an ArrayList on the JVM, so this cast holds.
            intent.putStringArrayListExtra("key_image_url_list", imgUrlList as java.util.ArrayList<String>?)
            intent.putExtra("key_image_url_position", position)
            startActivity(intent)
        }
    }

    /**
     * Nine minus the entries with a non-empty url, e.g. three pictures plus the placeholder gives
     * 6.
     */
    private fun getSelectNum(data: MutableList<Picture>): Int {
        var num = 9
        data.filter {
            it.url!!.isNotEmpty()
        }.forEach { _ ->
            num--
        }
        return num
    }

    /**
     * Shows loading and uploads the picked files by their real paths; the result comes through
     * uploadImageListResponse.
     */
    private fun uploadImageFile(photoList: List<LocalMedia>) {
        showLoading()
        val paths = mutableListOf<String>()
        photoList.forEach {
            paths.add(it.realPath)
        }

        mCommonViewModel.uploadImageFile(paths, true)
    }

    /**
     * Records the start time, then uploads each picked item's compressed file when one exists,
     * otherwise its original; the result comes through uploadVideoListResponse.
     */
    internal fun uploadVideoFile() {
        startUploadTime = System.currentTimeMillis()
        showLoading()
        val videoFiles = mutableListOf<String>()
        localMediaList?.forEach {
            if (it.compressPath.isNullOrEmpty()) {
                videoFiles.add(it.realPath)
            } else {
                videoFiles.add(it.compressPath)
            }
        }
        mCommonViewModel.uploadVideoFile(videoFiles)
    }

    /**
     * Prefers the locally picked media. Otherwise it streams the stored video URL; with neither it
     * does nothing.
     */
    private fun previewVideo() {
        if (localMediaList != null) {
            //本地预览
            PictureSelector.create(this)
                .openPreview()
                .isAutoVideoPlay(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(0, false, localMediaList)
        } else if (mVideo != null) {
            val intent = Intent(this, CommonVideoViewActivity::class.java)
            intent.putExtra("key_video_url", mVideo?.url)
            intent.putExtra("title_name", "预览")
            startActivity(intent)
        }
    }

    /**
     * Compresses the first picked video at medium quality into a timestamped .mp4 under the
     * external movies path. The listener receives the media item, the output path and this
     * activity. Nothing is compressed when no media was picked.
     */
    private fun compressVideo() {
        showLoading()

        val localMedia = localMediaList?.get(0)
        val compressPath = PathUtils.getExternalMoviesPath() + System.currentTimeMillis() + ".mp4"
        var startCompressTime = 0L
        if (localMedia != null) {
            VideoCompress.compressVideoMedium(
                localMedia.realPath,
                compressPath,
                CompressVideoListener(localMedia, Ref.LongRef(), compressPath, this)
            )
        }
    }

    /**
     * Makes sure a CargoSpecsData exists, validates with toasts and the picture rule, and copies
     * the form into it. The picture list carries the video as well as the separate video field.
     * The data is then posted with event code 2001 and the screen finishes.
     */
    private fun commitData() {
        if (cargoSpecsData == null) {
            cargoSpecsData = CargoSpecsData()
        }
        val picList = deleteEmptyPic()
        if (!checkCargoData(true, true)) {
            return
        }
        cargoSpecsData?.let {
            it.cargoName = cargoName
            it.cargoNumber = cargoNum
            it.cargoNumberType = cargoNumType
            it.cargoWeightUnit = cargoWeightUnit
            it.cargoWeight = cargoWeight
            it.volume = cargoVolume
            mVideo?.let {video ->
                picList.add(video)
            }
            it.picture = picList
            it.video = mVideo
            it.cargoSpecifications = cargoSpecifications.filter {
                    !(it.wide == 0 && it.high == 0 && it.length == 0 && it.cargoNumber == 0)
                }.toMutableList()
            it.cargoPacking = cargoPackage
        }

        EventBus.getDefault().post(EventMessage(2001, cargoSpecsData))
        finish()
    }

    /**
     * Returns a new list of the real pictures only; mPicList itself is not changed.
     */
    private fun deleteEmptyPic(): MutableList<Picture> {
        val picList: MutableList<Picture> = mutableListOf()
        mPicList.forEach {
            if (it.url!!.isNotEmpty()) {
                picList.add(it)
            }
        }
        return picList
    }

    /**
     * Checks name, count, weight, volume, packaging and media in that order and stops at the first
     * failure, so at most one toast appears. showToast false keeps the check silent for the live
     * price check, and checkPic false skips the rule that at least one picture or the video is
     * present.
     */
    private fun checkCargoData(
        showToast: Boolean,
        checkPic: Boolean
    ): Boolean {
        if (cargoName.isNullOrEmpty()) {
            if (showToast) {
                showShortToast("请输入货物名称")
            }
            return false
        }

        if (cargoNum == 0) {
            if (showToast) {
                showShortToast("请输入货物数量")
            }
            return false
        }

        if (cargoWeight == 0.0 || cargoWeight == null) {
            if (showToast) {
                showShortToast("请输入货物重量")
            }
            return false
        }
        if (cargoVolume == 0.0 || cargoVolume == null) {
            if (showToast) {
                showShortToast("请输入货物体积")
            }
            return false
        }
        if (cargoPackage.isNullOrEmpty()) {
            if (showToast) {
                showShortToast("请选择包装方式")
            }
            return false
        }

        if (deleteEmptyPic().isEmpty() && mVideo == null && checkPic) {
            if (showToast) {
                showShortToast("请上传货物图片或视频")
            }
            return false
        }
        return true
    }

    /**
     * Opens the shared web view with the given title and URL passed as extras.
     */
    private fun enterCommonWebActivity(title: String, url: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title_name", title)
        intent.putExtra("load_data", url)
        startActivity(intent)
    }


}
