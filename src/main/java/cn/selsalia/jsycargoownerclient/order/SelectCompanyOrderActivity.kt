/*
 * Lets the user choose a carrier line for an existing order and then submits the order on that
 * line. initView reads the price, order id and order body from the intent. It registers the
 * LiveData observers and starts two line searches, one with loading and unloading service and one
 * without. Each search result is appended to lineList and triggers two batch site-address
 * requests, whose replies fill the self-delivery or self-pickup address into the matching lines.
 * Item clicks open a site dialog, the line's home page, or commitOrder. commitOrder adapts the
 * shared createOrderBody to the chosen line and calls createOrder; on success the cashier opens.
 */
package cn.selsalia.jsycargoownerclient.order

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivitySelectCompanyOrderBinding
import cn.selsalia.jsycargoownerclient.enums.DeliveryMethodEnum
import cn.selsalia.jsycargoownerclient.enums.PickMethodEnum
import cn.selsalia.jsycargoownerclient.enums.SiteAddressTypeEnum
import cn.selsalia.jsycargoownerclient.index.line.SpecialLineHomeActivity
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint
import cn.selsalia.jsycargoownerclient.index.line.bean.OrderPrice
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.order.bean.BatchDetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.Carrier
import cn.selsalia.jsycargoownerclient.order.bean.CreateOrderBody
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress
import cn.selsalia.jsycargoownerclient.order.dialog.SelectSiteAddressDialog
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import cn.selsalia.jsycargoownerclient.utils.OrderUtil
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus

/**
 * 选择承运商下单页面
 */

class SelectCompanyOrderActivity : BaseActivity<ActivitySelectCompanyOrderBinding>(),
    OnItemChildClickListener {

    /**
     * Read from the "key_order_id" extra, sent with createOrder, and passed on to the cashier
     * screen.
     */
    lateinit var orderId: String
    /**
     * One instance shared by the site dialogs and commitOrder. Their changes stay in it and are
     * sent as they stand when an order is created.
     */
    lateinit var createOrderBody: CreateOrderBody
    private lateinit var mViewModel: OrderViewModel
    /**
     * Built in init with this activity as the child-click listener, so it exists before initView
     * attaches it to the RecyclerView.
     */
    lateinit var mSelectCompanyAdapter: SelectCompanyOrderAdapter
    /**
     * Collects the lines from both searches, because each result is appended. The adapter is
     * always given this whole list.
     */
    var lineList = mutableListOf<CompanySpecialLineInfo>()

    /**
     * May be null when the extra is missing or of another type. It is passed unchanged into every
     * line search.
     */
    private var orderPrice: OrderPrice? = null
    private var lineType = 1

    /**
     * Runs at construction, before initView, so the adapter and its click listener are ready when
     * binding.rvLines needs them.
     */
    init {
        mSelectCompanyAdapter = SelectCompanyOrderAdapter()
        mSelectCompanyAdapter.setOnItemChildClickListener(this)

    }

    /**
     * The services the user asked for, copied from the order body in initView. commitOrder narrows
     * local copies per line and never writes back here, so each line starts from the original
     * request.
     */
    private var mLoadService = false
    private var mUnLoadService = false

    // 默认送至站点、站点自提
    private var mPickMethod = PickMethodEnum.SEND_SELF.method
    /**
     * These defaults are replaced in initView by the order body's transport values and later by
     * the site dialogs.
     */
    private var mDeliveryMethod = DeliveryMethodEnum.GET_SELF.method


    override fun getStatusBarPlaceHolder(): View {
        // The !! throws if the title view has no view with id placeholder_view.
        return binding.titleView.findViewById<View>(R.id.placeholder_view)!!
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    /**
     * The "key_order_id" extra, transport and appreciationService must be non-null, and the body
     * extra must be a CreateOrderBody; otherwise this method throws.
     */
    override fun initView(savedInstanceState: Bundle?) {
        orderPrice =
            intent.getSerializableExtra("order_price_info") as? OrderPrice
        orderId = intent.getStringExtra("key_order_id")!!
        createOrderBody =
            intent.getSerializableExtra("key_one_key_order_body") as CreateOrderBody

        mViewModel = getViewModel(OrderViewModel::class.java)
        // Observers are registered before any request is started, so the first results have a
        // handler.
        launchAndCollectData()

        binding.rvLines.adapter = mSelectCompanyAdapter
        mPickMethod = createOrderBody.transport!!.pickingMethod
        mDeliveryMethod = createOrderBody.transport!!.deliveryMethod
        mLoadService = createOrderBody.appreciationService!!.loadingService
        mUnLoadService = createOrderBody.appreciationService!!.unloadingService

        setPickDeliveryMethodView()
        initViewListener()
        // Both searches feed the same observer and merge into lineList. For example, 3 lines with
        // service plus 2 without give 5 rows.
        loadData(true)
        loadData(false)
    }

    /**
     * 设置选择的取货方式和送货方式
     */
    private fun setPickDeliveryMethodView() {

        // Only SEND_SELF reads as "送至站点". Any other value is shown as door pickup with the time
        // window formatted by OrderUtil.
        val pickMethod =
        if (createOrderBody.transport?.pickingMethod == PickMethodEnum.SEND_SELF.method) {
            "送至站点"
        } else {
            val expectedStartPickupTime = createOrderBody.transport?.expectedStartPickupTime
            val expectedEndPickupTime = createOrderBody.transport?.expectedEndPickupTime
            "上门取货 ${OrderUtil.getExpectedPickupTime(expectedStartPickupTime, expectedEndPickupTime)}"
        }


        binding.tvPickMethod.text = "取货方式：$pickMethod"

        // Any value other than GET_SELF is shown as "送货上门".
        val deliveryMethod =
            if (createOrderBody.transport?.deliveryMethod == DeliveryMethodEnum.GET_SELF.method) {
                "站点自提"
            } else {
                "送货上门"
            }

        binding.tvDeliveryMethod.text = "送货方式：$deliveryMethod"
    }

    private fun loadData(loadingUnloadingService: Boolean) {
        // The search is centred on the consignor, with 0.0 used for a missing latitude or
        // longitude.
        val point = GepPoint(
            createOrderBody.address?.consignorLat ?: 0.0,
            createOrderBody.address?.consignorLon ?: 0.0
        )
        // The zoning codes are cut to their first six characters, so "110105001" becomes "110105".
        // A non-null code shorter than six characters makes substring throw.
        val searchRequestBody = SearchCompanyLineRequestBody(
            point,
            createOrderBody.address?.consignorZoningCode?.substring(0, 6),
            createOrderBody.address?.consigneeZoningCode?.substring(0, 6),
            null,
            loadingUnloadingService,
            orderPrice
        )
        Log.i("order_log", GsonUtils.toJson(searchRequestBody))
        // Each search shows the loading view, and the searchLinesResult observer hides it.
        showLoading()

        mViewModel.searchCompanyLines(searchRequestBody)
    }

    private fun launchAndCollectData() {
        // 获取线路信息
        mViewModel.searchLinesResult.observe(this) {
            hideLoading()
            // The empty view appears only when this result is empty and no earlier result has
            // added lines. Otherwise load-more is marked finished and the new lines are appended.
            it.handleNullableResult({ msg ->
                showShortToast(msg)
            }) { result ->
                if ((result.isNullOrEmpty()) && lineList.isEmpty()) {
                    mSelectCompanyAdapter.showEmptyView(
                        this,
                        "暂无线路信息",
                        12f
                    )
                } else {
                    binding.sivLines.finishLoadMoreWithNoMoreData()
                    result?.let { lineInfo ->
                        lineList.addAll(lineInfo)
                        // Re-applies the order's methods to every line in lineList, including
                        // lines from the earlier search.
                        setSendDeliverMethod()
                        // 请求线路站点地址信息
                        if (lineInfo.isNotEmpty()) {
                            // Two requests are made per batch: self-delivery sites near the
                            // consignor and self-pickup sites near the consignee. Their replies
                            // come back through batchDetailAddressResult.
                            getBathDetailAddress(
                                lineInfo,
                                createOrderBody.address?.consignorLat ?: 0.0,
                                createOrderBody.address?.consignorLon ?: 0.0,
                                SiteAddressTypeEnum.SELF_DELIVERY.type!!
                            )
                            getBathDetailAddress(
                                lineInfo,
                                createOrderBody.address?.consigneeLat ?: 0.0,
                                createOrderBody.address?.consigneeLon ?: 0.0,
                                SiteAddressTypeEnum.SELF_PICK_UP.type!!
                            )
                        }
                    }

                    // Runs even when this result is empty, so the rows already shown are kept.
                    mSelectCompanyAdapter.setList(lineList)
                }
            }
        }

        // 获取地址信息
        mViewModel.batchDetailAddressResult.observe(this) {
            it.handleNullableResult { result ->
                if (!result.isNullOrEmpty()) {
                    // Only the first address of each returned item is used. Items with a null or
                    // empty fullAddressList are skipped.
                    result.forEach { item ->
                        item.fullAddressList?.let { address ->
                            if (address.isNotEmpty()) {
                                handleDetailAddress(item.lineId, address[0])
                            }
                        }
                    }
                }
            }
        }


        mViewModel.createOrderResult.observe(this) {
            // The event is posted and the cashier opened only when the result is true.
            it.handleResult { result ->
                if (result) {
                    EventBus.getDefault().post(EventMessage(2004, true))
                    //  创建订单成功后进入收银台
                    val intent = Intent(this, CashierActivity::class.java)
                    intent.putExtra("key_order_id", orderId)
                    startActivity(intent)
                    // Closes this screen after the cashier screen has been started.
                    finish()
                }
            }
        }
    }

    /**
     * 处理返回的地址信息
     */
    fun handleDetailAddress(lineId: String?, address: DetailAddress) {
        // Matches lines by lineId. The SELF_DELIVERY type fills the send-to-site address, and
        // every other type fills the pickup address. A null fullAddress becomes an empty string.
        lineList.forEach { line ->

            if (line.lineId == lineId) {

                // 自送站点地址
                if (SiteAddressTypeEnum.SELF_DELIVERY.type == address.type) {
                    line.sendGoodSelfAddress = address.fullAddress ?: ""
                } else {

                    line.getGoodSelfAddress = address.fullAddress ?: ""
                }
            }
        }

        // Redraws every row, once for each returned address item.
        mSelectCompanyAdapter.notifyDataSetChanged()
    }

    /**
     * 根据不同线路，设置不同的派送选项
     */
    fun setSendDeliverMethod() {
        // Every line gets the same methods from the order body. A value other than SEND_SELF
        // becomes GET_HOME, and a value other than GET_SELF becomes DELIVERY_HOME.
        lineList.forEach {
            if (createOrderBody.transport?.pickingMethod == PickMethodEnum.SEND_SELF.method) {
                it.pickingMethod = PickMethodEnum.SEND_SELF.method
            } else {
                it.pickingMethod = PickMethodEnum.GET_HOME.method
            }
            if (createOrderBody.transport?.deliveryMethod == DeliveryMethodEnum.GET_SELF.method) {
                it.deliveryMethod = DeliveryMethodEnum.GET_SELF.method
            } else {
                it.deliveryMethod = DeliveryMethodEnum.DELIVERY_HOME.method
            }
        }
    }

    /**
     * 获取站点单个信息
     */
    private fun getDetailAddress(lineInfo: CompanySpecialLineInfo, lat: Double, lon: Double, type: Int) {
        // Builds the same request as the batch version, but for one line only. A null lineId is
        // sent as an empty string.
        mViewModel.getBatchDetailedAddress(
            BatchDetailAddressRequestBody(
                lineIds = listOf(lineInfo.lineId ?: ""),
                type = type, // 地址类型
                deliverGeoPoint = GepPoint(
                    lat = lat,
                    lon = lon
                ) // 查询位置
            )
        )
    }

    /**
     * 批量获取站点信息
     */
    fun getBathDetailAddress(lineInfoList: List<CompanySpecialLineInfo>, lat: Double, lon: Double, type: Int) {
        // Lines with a null id are sent as an empty string, so the list keeps one entry per line.
        val lineIdList = mutableListOf<String>()
        lineInfoList.forEach {
            lineIdList.add(it.lineId ?: "")
        }
        mViewModel.getBatchDetailedAddress(
            BatchDetailAddressRequestBody(
                lineIds = lineIdList,
                type = type, // 地址类型
                deliverGeoPoint = GepPoint(
                    lat = lat,
                    lon = lon
                ) // 查询位置
            )
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a CompanySpecialLineInfo; the cast throws otherwise.
        val itemInfo = adapter.getItem(position) as CompanySpecialLineInfo
        val lineId = itemInfo.lineId ?: ""
        when (view.id) {

            R.id.btn_order -> {
                commitOrder(itemInfo)
            }

            R.id.cl_send_self_address -> {
                // Lists self-delivery sites near the consignor. Picking one updates the row,
                // switches the order to send-to-site and records the site. The !! calls throw if
                // the address or fullAddress is null.
                SelectSiteAddressDialog(
                    lineId,
                    SiteAddressTypeEnum.SELF_DELIVERY.type,
                    GepPoint(
                        lat = createOrderBody.address!!.consignorLat,
                        lon = createOrderBody.address!!.consignorLon
                    ), { detailAddress ->
                        itemInfo.sendGoodSelfAddress = detailAddress.fullAddress!!
                        mSelectCompanyAdapter.notifyItemChanged(position)

                        // 选择自送站点后，取货方式改为送至站点
                        createOrderBody.transport!!.pickingMethod = PickMethodEnum.SEND_SELF.method
                        mPickMethod = PickMethodEnum.SEND_SELF.method
                        createOrderBody.transport!!.selfDeliverySite = detailAddress.fullAddress
                    }).show(supportFragmentManager)
            }

            R.id.cl_get_good_address -> {
                // Same as the self-delivery dialog, but it lists self-pickup sites near the
                // consignee and switches delivery to site pickup.
                SelectSiteAddressDialog(
                    lineId,
                    SiteAddressTypeEnum.SELF_PICK_UP.type,
                    GepPoint(
                        lat = createOrderBody.address!!.consigneeLat,
                        lon = createOrderBody.address!!.consigneeLon
                    ), { detailAddress ->
                        itemInfo.getGoodSelfAddress = detailAddress.fullAddress!!
                        mSelectCompanyAdapter.notifyItemChanged(position)

                        // 选择自提站点后，送货方式改为站点自提
                        createOrderBody.transport!!.deliveryMethod = DeliveryMethodEnum.GET_SELF.method
                        mDeliveryMethod = DeliveryMethodEnum.GET_SELF.method
                        createOrderBody.transport!!.selfProvidedSite = detailAddress.fullAddress

                    }).show(supportFragmentManager)
            }

            R.id.tv_line_info -> {
                // Opens the line's home page with a copy of the line's fields. "key_is_show_order"
                // is set to false.
                val intent = Intent(this, SpecialLineHomeActivity::class.java)
                intent.putExtra(
                    "special_line_info",
                    SpecialLineInfo(
                        lineId = itemInfo.lineId,
                        carrierName = itemInfo.carrierName,
                        carrierId = itemInfo.carrierId,
                        deliverName = itemInfo.deliverName,
                        transferName = itemInfo.transferName,
                        receiveName = itemInfo.receiveName,
                        lineType = itemInfo.lineType
                    )
                )
                intent.putExtra("key_is_show_order", false)
                startActivity(intent)
            }
        }
    }

    /**
     * 下单接口
     */
    private fun commitOrder(itemInfo: CompanySpecialLineInfo) {
        // 下单实现代码
        val transitInfo = if (itemInfo.transferName.isNullOrEmpty()) {
            ""
        } else {
            " -> ${itemInfo.transferName}"
        }
        // With deliverName "A", transferName "B" and receiveName "C", this gives "A -> B -> C".
        // Without a transfer it gives "A -> C".
        val lineDescription = "${itemInfo.deliverName}$transitInfo -> ${itemInfo.receiveName}"
        val carrier =
            Carrier(itemInfo.carrierId, itemInfo.carrierName, itemInfo.lineId, lineDescription)
        createOrderBody.carrier = carrier

        val transprt = createOrderBody.transport!!
        // Local copies let a line without a service downgrade only this order attempt, leaving
        // mPickMethod and mDeliveryMethod as the user chose.
        var pickMethod = mPickMethod
        var deliveryMethod = mDeliveryMethod

        // 不支持上门揽件前提下，改为送至站点
        if (!itemInfo.getGoodsServe
            && pickMethod == PickMethodEnum.GET_HOME.method
        ) {
            pickMethod = PickMethodEnum.SEND_SELF.method
        }

        // 不支持上门送货前提下，站点自提
        if (!itemInfo.sendGoodsServe
            && deliveryMethod == DeliveryMethodEnum.DELIVERY_HOME.method
        ) {
            deliveryMethod = DeliveryMethodEnum.GET_SELF.method
        }

        // 不支持装车服务，取消装车
        var loadService = mLoadService
        // A requested loading service is dropped when the line cannot load. A service that was not
        // requested stays off either way.
        if (!itemInfo.loadingGoodsServe && loadService) {
            loadService = false
        }

        // 不支持卸货服务，取消卸货
        var unLoadService = mUnLoadService
        if (!itemInfo.unloadGoodsServe && unLoadService) {
            unLoadService =  false
        }

        // Fills the site from the line's address, which holds any site chosen through the dialog.
        if (PickMethodEnum.SEND_SELF.method == pickMethod) {
            // The site is taken from the line's row, which holds either the batch-fetched address
            // or the one picked in the dialog.
            transprt.selfDeliverySite = itemInfo.sendGoodSelfAddress
        }
        if (DeliveryMethodEnum.GET_SELF.method == deliveryMethod
        ) {
            transprt.selfProvidedSite = itemInfo.getGoodSelfAddress
        }
        transprt.pickingMethod = pickMethod
        transprt.deliveryMethod = deliveryMethod
        // These values stay in the shared body, so a later commit on another line overwrites them
        // again from the m* fields.
        createOrderBody.appreciationService!!.loadingService = loadService
        createOrderBody.appreciationService!!.unloadingService = unLoadService
        Log.e("order_log", GsonUtils.toJson(createOrderBody))
        // The result arrives through the createOrderResult observer.
        mViewModel.createOrder(orderId, createOrderBody)
    }


    /**
     * Attaches no listeners. Item clicks reach onItemChildClick through the adapter set up in
     * init.
     */
    private fun initViewListener() {}
}
