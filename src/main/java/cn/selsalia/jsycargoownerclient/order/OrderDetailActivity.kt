/*
 * Shows one order's details and offers the actions that fit its state and the query type. Order id
 * and query type come from the launching intent, and loadData asks OrderViewModel for the detail.
 * The LiveData observer stores the result in mOrderInfo, then updateDetailView redraws every
 * section from it, including the status header, prices, pictures and buttons. Buttons open other
 * screens with mOrderInfo, the order id or the query type. The payment, transfer and cancel
 * screens return through launchers that call loadData again, so the whole view is redrawn. For an
 * unpaid status-10 order, a Handler runnable ticks once a second and shows the time left until the
 * order's 24-hour deadline.
 */
package cn.selsalia.jsycargoownerclient.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.hutool.core.text.StrBuilder
import cn.hutool.core.util.NumberUtil
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.player.CommonVideoViewActivity
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityOrderDetailBinding
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.order.adapter.OrderPictureAdapter
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import cn.selsalia.jsycargoownerclient.order.bean.orderProgressMap
import cn.selsalia.jsycargoownerclient.order.bean.paymentTypeMap
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateActivity
import cn.selsalia.jsycargoownerclient.order.exception.ExceptionInfoListActivity
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.SettlementOfClaimListActivity
import cn.selsalia.jsycargoownerclient.order.stub.ElectronicStubActivity
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import cn.selsalia.jsycargoownerclient.pay.CashierViewModel
import cn.selsalia.jsycargoownerclient.pay.TransferPayWebViewActivity
import cn.selsalia.jsycargoownerclient.utils.OrderUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.Serializable

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(),
    OnItemClickListener {

    /**
     * Shared by pay() and enterCommonWebActivity: any RESULT_OK return reloads the order, and
     * every other result leaves the view as it is.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    /**
     * Reloads only when the cancel screen returns RESULT_OK and also sets
     * "key_order_cancel_result" to true; a missing intent or extra counts as not cancelled.
     */
    private val mCancelLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            data?.let {
                val isCancel = data.getBooleanExtra("key_order_cancel_result", false)
                if (isCancel) {
                    loadData()
                }
            }
        }
    }
    /**
     * Last order received from the view model. It is null until the first result arrives, so
     * clicks before that pass null extras or null order numbers.
     */
    private var mOrderInfo: OrderInfo? = null

    /**
     * Holds every cargo media URL in the order its items were added to the cargo adapter, video
     * URLs included, so an adapter position is also an index into this list.
     */
    private val mCargoPicUrlList = arrayListOf<String>()

    private val mPickupPicUrlList = arrayListOf<String>()

    private val mLinePutPicUrlList = arrayListOf<String>()

    /**
     * All three picture adapters report clicks to this activity's onItemClick, which picks the URL
     * list by the clicked item's type.
     */
    private val mCargoPictureAdapter by lazy {
        OrderPictureAdapter().apply { setOnItemClickListener(this@OrderDetailActivity) }
    }

    private val mPickupPictureAdapter by lazy {
        OrderPictureAdapter().apply { setOnItemClickListener(this@OrderDetailActivity) }
    }

    private val mLinePictureAdapter by lazy {
        OrderPictureAdapter().apply { setOnItemClickListener(this@OrderDetailActivity) }
    }

    private var mOrderId: String = ""

    /**
     * Query type read from the intent, 1 by default. Type 1 allows the exception, claim and bottom
     * payment actions by status, type 2 shows only the exception button for statuses 80 and 90,
     * and any other value hides the exception button.
     */
    private var mOrderDetailType: Int = 1

    private lateinit var mViewModel: OrderViewModel

    private lateinit var mPayViewModel: CashierViewModel

    /**
     * Milliseconds left in the countdown. displayCountDownTime sets it and each timer tick lowers
     * it by 1000.
     */
    private var delay = 0L

    private val timerHandler = Handler(Looper.getMainLooper())

    /**
     * Resolved once, when the activity object is constructed, and reused on every countdown tick.
     */
    private val mCountdownColor = getCompatColor(R.color.colorPrimary)


    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    /**
     * Runs the block with the view binding as receiver, so view ids can be written without a
     * prefix.
     */
    private inline fun <T> binding(block: ActivityOrderDetailBinding.() -> T): T = binding.block()

    /**
     * Reads the order id and query type before anything uses them. Listeners and observers are
     * registered before the first loadData request.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        mOrderDetailType = intent.getIntExtra("query_type", 1)
        mViewModel = getViewModel(OrderViewModel::class.java)
        mPayViewModel = getViewModel(CashierViewModel::class.java)
        binding {
            // One decoration object serves all three grids; each grid has three columns and the
            // gap from calculateItemPadding, with no edge spacing.
            val decoration = GridSpacingItemDecoration(3, calculateItemPadding(), false)
            rvLoadPicture.adapter = mCargoPictureAdapter
            rvLoadPicture.addItemDecoration(decoration)

            rvPickupPicture.adapter = mPickupPictureAdapter
            rvPickupPicture.addItemDecoration(decoration)

            rvLinePutPicture.adapter = mLinePictureAdapter
            rvLinePutPicture.addItemDecoration(decoration)
        }

        setViewListeners()
        observeData()
        loadData()
    }

    private fun loadData() {
        mViewModel.getOrderDetail(mOrderId)
    }

    private fun observeData() {
        mViewModel.orderInfo.observe(this) {
            // A null payload is ignored, which leaves the previous content on screen. mOrderInfo
            // must be set before updateDetailView, because displayCountDownTime reads the creation
            // time from the field, not from the argument.
            it.handleNullableResult {
                it?.let { detail ->
                    mOrderInfo = detail
                    updateDetailView(detail)
                }

            }
        }

        // A null URL still opens the transfer page, with an empty string as the URL.
        mViewModel.transferPayUrl.observe(this) {
            it.handleNullableResult {
                enterCommonWebActivity("转账信息", it ?: "")
            }
        }
    }

    // Gap between the three picture columns
    private fun calculateItemPadding(): Int {
        val spacing = AutoSizeUtils.dp2px(this, 20f) + AutoSizeUtils.dp2px(this, 9f)

        // Screen width minus 29dp of side margin and three 111dp items, split over the two gaps.
        // For example, at 2.5 px per dp on a 1080px screen: 50 + 23 = 73 and 278 × 3 = 834, so
        // (1080 − 73 − 834) / 2 = 86px.
        return (ScreenUtils.getScreenWidth() - spacing - AutoSizeUtils.dp2px(this, 111f) * 3) / 2
    }

    /**
     * Redraws every section from one order and is called after each successful load. Views are
     * shown or hidden explicitly on each pass, so a reload with a changed status updates them.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetailView(info: OrderInfo) = binding {
        val stateMap = orderStateMap
        tvOrderState.text = stateMap[info.status?.status]
        updateStatusView(info)


        // Falls back to white text when the status has no entry in the color map.
        tvOrderState.setTextColor(orderStateColorMap[info.status?.status]?.let { getCompatColor(it) } ?: Color.WHITE)
        val progressMap = orderProgressMap
        tvOrderDetailInfo.text = progressMap[info.status?.progress] ?: ""

        // For status 10, the countdown replaces the progress text set above, but only while
        // paymentStatus is 1. Any other payment status hides the line. A reload first stops the
        // running countdown, so ticks never add up.
        endTimer()
        if (info.status?.status == 10) {
            if (info.status?.paymentStatus == 1) {
                tvOrderDetailInfo.setVisible()
                displayCountDownTime()
            } else {
                tvOrderDetailInfo.setGone()
            }
        } else {
            tvOrderDetailInfo.setVisible()
            tvOrderDetailInfo.text = progressMap[info.status?.progress] ?: ""
        }

        tvOrderNumber.text = "订单号：${info.orderNumber}"
        tvStartCity.text = info.address?.consignorCity
        tvStartArea.text = info.address?.consignorArea
        tvEndCity.text = info.address?.consigneeCity
        tvEndArea.text = info.address?.consigneeArea

        val status = info.status?.status

        when (mOrderDetailType) {
            1 -> {
                // The status must be non-null here unless it is 0, because the `!!` check runs
                // only when the first comparison fails.
                if (status == 0 || status!! >= 30) {
                    btnException.setVisible()
                } else {
                    btnException.setGone()
                }
            }
            2 -> {
                if (status == 80 || status == 90) {
                    btnException.setVisible()
                } else {
                    btnException.setGone()
                }
            }
            else -> {
                btnException.setGone()
            }
        }

        // The claims button needs query type 1 and a status of 80 or 90. The evaluate button below
        // needs only the status.
        btnSettlementOfClaim.setVisible(mOrderDetailType == 1 && (status == 80 || status == 90))
        // 签收或拒收后，发件人与收件人都可评价
        btnEvaluate.setVisible(status == 80 || status == 90)

        ivWatermark.setVisible(info.status?.abnormalWatermark == true)
        // Settlement status 2 forces the watermark visible and swaps its image, even when
        // abnormalWatermark is false.
        if (info.status?.settlementStatus == 2) {
            ivWatermark.setVisible()
            ivWatermark.setImageResource(R.drawable.ic_has_settlement)
        }

        tvCargoName.text = info.cargo?.cargoName
        // Joins weight, volume, count with its unit, and packing names with " | ". Null fields
        // appear as the text "null".
        textView7.text =
            "${info.cargo?.cargoWeightShowText} | ${info.cargo?.cargoVolume}方 | ${info.cargo?.cargoNumber}${
                cargoNumberTypeMap[info.cargo?.cargoNumberType]
            } | ${getPackageStr(info.cargo?.cargoPacking)}"

        // When the specifications list is null, the button keeps whatever visibility it had.
        info.cargoSpecifications?.let { tvGoodsSpec.setVisible(it.isNotEmpty()) }
        tvPickupGood.setVisible(info.transport?.pickingMethod == 2)
        tvSelfDelivery.setVisible(info.transport?.pickingMethod == 1)
        tvDelivery.setVisible(info.transport?.deliveryMethod == 2)
        tvSelfLift.setVisible(info.transport?.deliveryMethod == 1)

        tvLoadService.setVisible(info.appreciationService?.loadingService == true)
        tvUnloadService.setVisible(info.appreciationService?.unloadingService == true)
        tvCargoValue.setVisible(info.appreciationService?.freightInsurance == true)
        tvCargoValue.text = "货值：${info.appreciationService?.cargoValues}元"

        tvCreateTime.text = "建单时间：${info.time?.createTime ?: ""}"
        // Picking method 2 shows the expected pickup window, built by OrderUtil from the start and
        // end times; any other method hides the line.
        if (info.transport?.pickingMethod == 2) {
            tvPickUpTime.setVisible()
            val expectedPickupTime = OrderUtil.getExpectedPickupTime(
                info.time?.expectedStartPickupTime,
                info.time?.expectedEndPickupTime
            )
            tvPickUpTime.text = "期望上门取货时间：$expectedPickupTime"
        } else {
            tvPickUpTime.setGone()
        }

        // An empty remark shows "无". A null remark leaves the text view empty.
        tvRemarks.text = info.consignor?.serviceRemarks?.let { if (it.isEmpty()) "无" else it }

        // With freight insurance on, the freight line shows the total minus insurance, for example
        // 120.50 − 5.00 = 115.50. The payable and paid lines always show the full total.
        if (info.appreciationService?.freightInsurance == true) {
            groupInsurance.setVisible()
            tvTotalMoney.text =
                "￥${NumberUtil.sub(info.price?.totalExpenses, info.price?.insuranceExpenses)}"
            tvInsuranceMoney.text = "￥${info.price?.insuranceExpenses?.toDecimal2()}"
        } else {
            tvTotalMoney.text = "￥${info.price?.totalExpenses?.toDecimal2()}"
            groupInsurance.setGone()
        }
        tvPayTotalMoney.text = "￥${info.price?.totalExpenses?.toDecimal2()}"
        tvRealPayMoney.text = "￥${info.price?.totalExpenses?.toDecimal2()}"
        tvPayWay.text = paymentTypeMap[info.status?.paymentType]
        tvPayTime.text = info.time?.paymentTime

        loadPicture(info)

        val iStatus = info.status?.status

        // The bottom bar appears only for query type 1 and statuses 10, 20 and 30. Within it, the
        // pay button exists only at status 10.
        if (mOrderDetailType == 1 && (iStatus == 10 || iStatus == 20 || iStatus == 30)) {
            llBottom.setVisible()
            if (iStatus != 10) {
                btnPay.setGone()
            } else {
                btnPay.setVisible()
                // Payment status 2 means payment has started. A transfer payment (type 2) turns
                // the button into a link to the transfer details, and other types disable it. Any
                // other payment status offers a fresh payment.
                if (info.status?.paymentStatus == 2) {
                    if (info.status?.paymentType == 2) {
                        btnPay.isEnabled = true
                        btnPay.text = "查看转账信息"
                    } else {
                        btnPay.isEnabled = false
                        btnPay.text = "支付中"
                    }
                } else {
                    btnPay.isEnabled = true
                    btnPay.text = "立即支付"
                }
            }
        } else {
            llBottom.setGone()
        }
    }

    /**
     * Sorts the order's media into three lists by type. Cargo videos and cargo photos share the
     * cargo group.
     */
    private fun loadPicture(info: OrderInfo) {
        // The URL lists are rebuilt on every reload so they stay aligned with the adapters' new
        // contents.
        mCargoPicUrlList.clear()
        mPickupPicUrlList.clear()
        mLinePutPicUrlList.clear()

        val cargoPictures = arrayListOf<Picture>()
        val pickupPictures = arrayListOf<Picture>()
        val linePutPictures = arrayListOf<Picture>()
        info.picture?.forEach { picture ->
            when (picture.type) {
                // Each media item also adds its URL to the matching list, so the preview screen
                // receives the whole group and the clicked position.
                PictureTypeEnum.GOOD_VIDEO.method,
                PictureTypeEnum.GOOD_PIC.method -> {
                    mCargoPicUrlList.add(picture.url)
                    cargoPictures.add(picture)
                }
                PictureTypeEnum.GET_GOOD_PIC.method -> {
                    mPickupPicUrlList.add(picture.url)
                    pickupPictures.add(picture)
                }
                PictureTypeEnum.LINE_PUT_PIC.method -> {
                    mLinePutPicUrlList.add(picture.url)
                    linePutPictures.add(picture)
                }
            }
        }
        binding {
            // A group becomes visible and its adapter is refilled only when it has items; an empty
            // group keeps its current visibility and adapter contents.
            if (cargoPictures.isNotEmpty()) {
                groupLoadPicture.setVisible()
                mCargoPictureAdapter.setList(cargoPictures)
            }

            if (pickupPictures.isNotEmpty()) {
                groupPickupPicture.setVisible()
                mPickupPictureAdapter.setList(pickupPictures)
            }

            if (linePutPictures.isNotEmpty()) {
                groupLinePutPicture.setVisible()
                mLinePictureAdapter.setList(linePutPictures)
            }
        }
    }

/**
 * Fills the header card. Statuses 10 and 20 show plain sender and receiver rows. Every other
 * status shows the latest tracking node, tinted with the status color, and a link to the full
 * track.
 */
@SuppressLint("SetTextI18n")
private fun updateStatusView(info: OrderInfo) = binding {
    val status1 = info.status?.status
    if (status1 == 10 || status1 == 20) {
        tvSendContact.text = "${info.address?.consignorName} ${info.address?.consignorMobile}"
        tvSendAddress.text =
            "${info.address?.consignorAddress}"

        tvReceiveContact.text = "${info.address?.consigneeName} ${info.address?.consigneeMobile}"
        tvReceiveAddress.text =
            "${info.address?.consigneeAddress}"
        tvSend.setVisible()
        tvReceive.setVisible()

        sivDot.setGone()
        viewRing.setGone()
        tvTransportDetail.setGone()

    } else {
        // In the tracking layout, the sender contact row is reused as a title line: the bold
        // status name at 17sp, then the node time at 13sp.
        tvSend.setGone()
        tvReceive.setGone()
        sivDot.setVisible()
        viewRing.setVisible()
        tvTransportDetail.setVisible()
        // Uses R.color.colorPrimary when the status has no color entry.
        val compatColor = getCompatColor(orderStateColorMap[info.status?.status]?: R.color.colorPrimary)
        tvSendContact.setTextColor(compatColor)
        sivDot.setBackgroundColor(compatColor)

        // SpanUtils.with(view)...create() builds the styled text and sets it on tvSendContact
        // directly, which replaces any plain text from an earlier pass.
        SpanUtils.with(tvSendContact)
            .append(orderStateMap[info.status?.status] + "    ")
            .setFontSize(AutoSizeUtils.sp2px(this@OrderDetailActivity, 17f), false)
            .setBold()
            .append(info.newNode?.createTime ?: "")
            .setVerticalAlign(SpanUtils.ALIGN_CENTER)
            .setFontSize(AutoSizeUtils.sp2px(this@OrderDetailActivity, 13f), false)
            .setSpans()
            .create()


        // The node description row is hidden when the latest node is missing or its text is empty.
        if (info.newNode?.nodeDetailed.isNullOrEmpty()) {
            tvSendAddress.setGone()
        } else {
            tvSendAddress.setVisible()
            tvSendAddress.text = info.newNode?.nodeDetailed ?: ""
        }

        tvReceiveContact.text =
            "收 ${info.address?.consigneeName} ${info.address?.consigneeMobile}"
        tvReceiveAddress.text =
            "${info.address?.consigneeAddress}"
    }


}

    /**
     * Turns a comma-separated list of packing codes into names, for example "1,3" → name of 1 +
     * "," + name of 3. Each piece must parse as an Int, and a null input gives an empty string.
     */
    private fun getPackageStr(packages: String?): String {
        val strBuilder = StrBuilder()
        packages?.split(",")?.let { list ->
            list.forEachIndexed { index, it ->
                strBuilder.append(cargoPackingMap[it.toInt()])
                // The separator goes between items only, never after the last one.
                if (index != list.lastIndex) {
                    strBuilder.append(",")
                }
            }
        }

        return strBuilder.toString()
    }

    private fun setViewListeners() = binding {
        titleView.setTitleBackListener {
            finish()
        }

        // Copies mOrderInfo's order number and always shows the success toast.
        btnCopy.setOnClickListener {
            ClipboardUtils.copyText(mOrderInfo?.orderNumber)
            showShortToast("复制成功")
        }


        tvElectronicStub.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, ElectronicStubActivity::class.java)
            intent.putExtra(
                "key_order_info",
                mOrderInfo
            )
            startActivity(intent)
        }

        tvTransportDetail.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, OrderTrackNodeActivity::class.java)
            intent.putExtra(
                "key_order_info",
                mOrderInfo
            )
            startActivity(intent)
        }

        // The specifications go into the intent only if the list object is Serializable; otherwise
        // the extra is null.
        tvGoodsSpec.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, OrderGoodsSpecActivity::class.java)
            intent.putExtra(
                "key_goods_spec",
                mOrderInfo?.cargoSpecifications as? Serializable
            )
            startActivity(intent)
        }

        // Opened through mCancelLauncher, so the order reloads only when the cancel screen reports
        // an actual cancellation.
        btnCancel.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, CancelOrderActivity::class.java)
            intent.putExtra("key_order_info", mOrderInfo)
            mCancelLauncher.launch(intent)
        }

        // The button's own text, set in updateDetailView, decides the action: the transfer-details
        // label fetches the transfer URL, and any other label starts a new payment.
        btnPay.setOnClickListener {
            if (btnPay.text == "查看转账信息") {
                getTransferPayUrl(mOrderInfo?.orderNumber)
            } else {
                pay()
            }
        }

        btnException.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, ExceptionInfoListActivity::class.java)
            intent.putExtra("key_order_info", mOrderInfo)
            startActivity(intent)
        }

        // Receives the same id and query type this screen was opened with.
        btnEvaluate.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, EvaluateActivity::class.java)
            intent.putExtra("key_order_id", mOrderId)
            intent.putExtra("query_type", mOrderDetailType)
            startActivity(intent)
        }

        btnSettlementOfClaim.setOnClickListener {
            val intent = Intent(this@OrderDetailActivity, SettlementOfClaimListActivity::class.java)
            intent.putExtra("key_order_id", mOrderId)
            startActivity(intent)
        }
    }

    /**
     * Opens the cashier through mLauncher, so a successful payment reloads the order and refreshes
     * the status and button.
     */
    private fun pay() {
        val intent = Intent(this, CashierActivity::class.java)
        intent.putExtra(
            "key_order_id", mOrderId
        )
        mLauncher.launch(intent)
    }

    /**
     * The URL arrives later through the transferPayUrl observer, which opens the web page. A null
     * order number is sent as an empty string.
     */
    private fun getTransferPayUrl(orderNumber: String?) {
        mViewModel.getTransferPayUrl(orderNumber ?: "")
    }


    /**
     * A video tile opens the player. A photo tile opens the image viewer with its group's URL list
     * and the tapped position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val picture = adapter.getItem(position) as Picture
        if (picture.type == PictureTypeEnum.GOOD_VIDEO.method) {
            previewVideo()
        } else {
            // Cargo photos use the cargo list, which also holds the video URLs, so the tapped
            // position lines up with the adapter. Unknown types get an empty list.
            val urls = when (picture.type) {
                PictureTypeEnum.GOOD_PIC.method -> mCargoPicUrlList
                PictureTypeEnum.GET_GOOD_PIC.method -> mPickupPicUrlList
                PictureTypeEnum.LINE_PUT_PIC.method -> mLinePutPicUrlList
                else -> arrayListOf()
            }
            val intent = Intent(this, BigImageListActivity::class.java)
            intent.putStringArrayListExtra("key_image_url_list", urls)
            intent.putExtra("key_image_url_position", position)
            startActivity(intent)
        }

    }

    /**
     * Plays the last cargo video found in the order's media. It falls back to an empty URL when
     * there is none.
     */
    private fun previewVideo() {
        var videoUrl = ""
        mOrderInfo?.picture?.forEach { picture ->
            if (picture.type == PictureTypeEnum.GOOD_VIDEO.method) {
                videoUrl = picture.url
            }
        }
        val intent = Intent(this, CommonVideoViewActivity::class.java)
        intent.putExtra("key_video_url", videoUrl)
        intent.putExtra("title_name", "预览")
        startActivity(intent)
    }

    /**
     * Schedules a single tick one second later. Each tick schedules the next one through
     * updateTimerState, so the countdown is a chain of one-shot posts.
     */
    private fun startTimer() {
        timerHandler.postDelayed(timerRunnable, 1000)
    }

    /**
     * Removes any pending tick. updateDetailView and onDestroy call this, so a reload never starts
     * a second chain and no tick touches the views after destruction.
     */
    private fun endTimer() {
        timerHandler.removeCallbacks(timerRunnable)
    }

    /**
     * Declared after the launch helpers but created at construction, before any timer call, so it
     * exists whenever they use it.
     */
    private val timerRunnable = Runnable {
        delay -= 1000L
        updateTimerState()
    }

    /**
     * Time up hides the line and stops the chain. Otherwise the line is redrawn and the next tick
     * is queued.
     */
    private fun updateTimerState() {
        if (delay <= 0) {
            val tvOrderDetailInfo = binding.tvOrderDetailInfo
            tvOrderDetailInfo.setGone()
            endTimer()
        } else {
            // Formats the remaining milliseconds with up to four units (days down to seconds) and
            // removes "钟" from the unit text.
            val dateDetail = ConvertUtils.millis2FitTimeSpan(delay, 4).replace("钟", "")
            // Only the duration part gets the countdown color. The start index is taken before the
            // duration is appended, so the span covers exactly that text.
            binding.tvOrderDetailInfo.text = SpannedString(SpannableStringBuilder().apply {
                append("还剩")
                val start = length
                append(dateDetail)
                setSpan(
                    ForegroundColorSpan(mCountdownColor),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("自动取消")
            })
            startTimer()
        }
    }

    /**
     * The deadline is 24 hours after creation. For example, an order created 23 hours ago gives
     * delay = 3,600,000 ms, which then drops by 1000 on each tick.
     */
    private fun displayCountDownTime() {
        val createTime = mOrderInfo?.time?.createTime
        // TimeUtils parses createTime with its default pattern.
        delay = (TimeUtils.string2Millis(createTime) + 24 * 60 * 60 * 1000) - System.currentTimeMillis()
        updateTimerState()
    }

    override fun onDestroy() {
        endTimer()
        super.onDestroy()
    }

    /**
     * Opens the transfer page with a title, the URL and the order number, through mLauncher, so a
     * RESULT_OK return reloads the order.
     */
    private fun enterCommonWebActivity(title: String, url: String) {
        val intent = Intent(this, TransferPayWebViewActivity::class.java)
        intent.putExtra("title_name", title)
        intent.putExtra("load_data", url)
        intent.putExtra("key_order_code", mOrderInfo?.orderNumber)
        mLauncher.launch(intent)
    }
}
