/*
 * Lets the user pick a carrier line for an already-built order and then submits the order.
 * initView reads the order body, id and price from the launching intent, registers the view-model
 * observers and starts two line searches, one with and one without the loading/unloading-service
 * flag. Each search result is appended to lineList and labelled with the order's pickup and
 * delivery methods. A row tap either opens a site dialog that writes the chosen site into the
 * shared createOrderBody, or commits the order. commitOrder adapts methods and services to what
 * that line offers, checks the site choice and sends the order; success opens the cashier screen.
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
import cn.selsalia.jsycargoownerclient.enums.LineTypeEnum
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
import cn.selsalia.jsycargoownerclient.order.dialog.SelectSiteAddressDialog
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus

class SelectCompanyOrderActivityV2 : BaseActivity<ActivitySelectCompanyOrderBinding>(),
    OnItemChildClickListener {
    /**
     * Order body from the launching intent; the site dialogs and commitOrder change it in place,
     * and the same instance is sent on every commit.
     */
    lateinit var createOrderBody: CreateOrderBody
    private var mLoadService = false
    private var mUnLoadService = false
    private lateinit var mViewModel: OrderViewModel
    /**
     * Required extra: the non-null assertion in initView throws if it is missing. It is also
     * passed on to the cashier screen after a successful order.
     */
    lateinit var orderId: String
    /**
     * Optional: the safe cast leaves it null when the extra is missing or of another type, and
     * null is then sent in every search request.
     */
    private var orderPrice: OrderPrice? = null
    /**
     * The activity registers itself as the child-click listener, so taps on row buttons reach
     * onItemChildClick.
     */
    var mSelectCompanyAdapter = SelectCompanyOrderAdapter().apply {
        setOnItemChildClickListener(this@SelectCompanyOrderActivityV2)
    }
    /**
     * Collects the lines from every search response and is never cleared. No check by lineId is
     * made, so a line returned by more than one search is listed once per response.
     */
    var lineList = mutableListOf<CompanySpecialLineInfo>()
    /**
     * Sent as a string in each search. It starts at 1 and is set to 2 by getMoreLines.
     */
    var lineType  = 1
    private var mPickMethod = PickMethodEnum.SEND_SELF.method
    private var mDeliveryMethod = DeliveryMethodEnum.GET_SELF.method
    /**
     * lineId of the row whose self-delivery site was last chosen, or null until a site is chosen
     * in the dialog. commitOrder uses it to reject a site picked on another line.
     */
    private var mSelfDeliverySiteLineId: String? = null
    private var mSelfProvidedSiteLineId: String? = null
    override fun getStatusBarPlaceHolder() =
        binding.titleView.findViewById<View>(R.id.placeholder_view)
    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Observers are registered before the first searches, so the results posted by those
        // searches are received.
        orderPrice = intent.getSerializableExtra("order_price_info") as? OrderPrice
        orderId = intent.getStringExtra("key_order_id")!!
        createOrderBody =
            intent.getSerializableExtra("key_one_key_order_body") as CreateOrderBody
        mViewModel = getViewModel(OrderViewModel::class.java)
        launchAndCollectData()
        binding.rvLines.adapter = mSelectCompanyAdapter
        // Local copies keep the requested methods and services, so commitOrder can downgrade them
        // for one line without losing them for the next.
        mPickMethod = createOrderBody.transport!!.pickingMethod
        mDeliveryMethod = createOrderBody.transport!!.deliveryMethod
        mLoadService = createOrderBody.appreciationService!!.loadingService
        mUnLoadService = createOrderBody.appreciationService!!.unloadingService
        // Both searches run at once and each calls showLoading. Every response, error or success,
        // calls hideLoading.
        setPickDeliveryMethodView()
        loadData(true)
        loadData(false)
    }

    private fun setPickDeliveryMethodView() {
        binding.apply {
            val pickMethod: String
            val deliverMethod: String
            if (createOrderBody.transport?.pickingMethod == PickMethodEnum.SEND_SELF.method) {
                pickMethod = "送至站点"
            } else {
                val startTime = createOrderBody.transport?.expectedStartPickupTime
                // Only the end time is cut: its first ten characters are dropped and the rest is
                // shown after the full start time. The string must have at least ten characters,
                // or substring throws.
                val endTime = createOrderBody.transport?.expectedEndPickupTime?.substring(
                    10,
                    createOrderBody.transport?.expectedEndPickupTime!!.length
                )
                pickMethod = "上门取货  $startTime-$endTime"
            }
            deliverMethod =
                if (createOrderBody.transport?.deliveryMethod == DeliveryMethodEnum.GET_SELF.method) {
                    "站点自提"
                } else {
                    "送货上门"
                }
            tvPickMethod.text = "取货方式：$pickMethod"
            tvDeliveryMethod.text = "送货方式：$deliverMethod"
        }
    }

     /**
      * Starts the second pass, called from the search observer. It switches to line type 2 and
      * repeats both searches, and their results are appended to the lines already listed.
      */
     internal fun getMoreLines() {
        lineType = 2
        loadData(true)
        loadData(false)
    }

    private fun loadData(loadingUnloadingService: Boolean) {
        // The search is centred on the consignor's coordinates. The body's address must be
        // non-null, or the assertion throws.
        var point = GepPoint(
            createOrderBody.address!!.consignorLat,
            createOrderBody.address!!.consignorLon
        )
        val searchCompanyLineRequestBody =
            SearchCompanyLineRequestBody(
                point,
                createOrderBody.address!!.consignorZoningCode?.substring(0, 6),
                createOrderBody.address!!.consigneeZoningCode?.substring(0, 6),
                lineType.toString(),
                loadingUnloadingService,
                orderPrice
            )
        Log.i("OrderDebug", GsonUtils.toJson(searchCompanyLineRequestBody))
        showLoading()
        mViewModel.searchCompanyLines(searchCompanyLineRequestBody)
    }


    private fun launchAndCollectData() {
        mViewModel.searchLinesResult.observe(this) {
            hideLoading()
            // handleNullableResult takes an error handler (a toast with the message) and then a
            // success handler that may receive a null list.
            it.handleNullableResult({
                showShortToast(it)
            }, {
                // The empty view is shown only when this response is empty and nothing was listed
                // before. An empty later response leaves the earlier rows in place.
                if (it.isNullOrEmpty() && lineList.isEmpty()) {
                    mSelectCompanyAdapter.showEmptyView(this, "暂无线路信息", 12f)
                } else {
                    binding.sivLines.finishLoadMoreWithNoMoreData()
                    if (it != null) {
                        lineList.addAll(it)
                    }
                    // Labels every accumulated line again, not just the new ones, and starts one
                    // site-address request per line for each self-service method in use.
                    setSendDeliverMethod()
                    mSelectCompanyAdapter.setList(lineList)
                }

                // Checked against the current lineType, so whichever response arrives while it
                // still equals the direct type starts the second pass.
                if (lineType == LineTypeEnum.DIRECT.type) {
                    getMoreLines()
                }
            })
        }
        mViewModel.batchDetailAddressResult.observe(this) {
            it.handleNullableResult {
                if (!it.isNullOrEmpty()) {
                    val fullAddressList = it[0].fullAddressList
                    fullAddressList?.let {
                        val address = it[0]
                        if (SiteAddressTypeEnum.SELF_DELIVERY.type == address.type?.toInt()) {
                        }
                    }
                }

            }
        }
        mViewModel.createOrderResult.observe(this) {
            it.handleResult {
                if (it) {
                    showShortToast("下单成功")
                    // Posts an event with code 2004 before leaving. finish removes this screen, so
                    // Back from the cashier does not return here.
                    EventBus.getDefault().post(EventMessage(2004, true))
                    val intent = Intent(this, CashierActivity::class.java)
                    intent.putExtra("key_order_id", orderId)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    internal fun setSendDeliverMethod() {
            for(item in lineList){
                // Reads the body's transport, which the site dialogs and commitOrder overwrite.
                // Lines labelled later therefore follow the last written method, not the values
                // first passed in.
                if(createOrderBody.transport?.pickingMethod == PickMethodEnum.SEND_SELF.method){
                    item.pickingMethod = PickMethodEnum.SEND_SELF.method
                    getDetailAddress(item,createOrderBody.address?.consignorLat ?:0.0,createOrderBody.address?.consignorLon ?:0.0,
                        SiteAddressTypeEnum.SELF_DELIVERY.type)
                }else{
                    item.pickingMethod = PickMethodEnum.GET_HOME.method
                }
                if(createOrderBody.transport?.deliveryMethod == DeliveryMethodEnum.GET_SELF.method){
                    item.deliveryMethod = DeliveryMethodEnum.GET_SELF.method
                    getDetailAddress(item,createOrderBody.address?.consigneeLat ?:0.0,createOrderBody.address?.consigneeLon ?:0.0,
                        SiteAddressTypeEnum.SELF_PICK_UP.type)
                }else{
                    item.deliveryMethod = DeliveryMethodEnum.DELIVERY_HOME.method
                }
            }
    }

    private fun getDetailAddress(lineInfo:CompanySpecialLineInfo,lat:Double,lon:Double,type:Int){
        val consignorPoint = GepPoint(lat, lon)
         // Asks for a batch with only this line. A null lineId is sent as an empty string.
         val body = BatchDetailAddressRequestBody(lineIds = listOf(lineInfo.lineId?:""), type = type, deliverGeoPoint = consignorPoint)
         mViewModel.getBatchDetailedAddress(body)
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row's lineId falls back to an empty string, which is what the site dialogs receive
        // for a line without an id.
        val item = adapter.getItem(position) as CompanySpecialLineInfo
        val lineId = item.lineId ?: ""
        when (view.id) {
            R.id.btn_order -> {
                commitOrder(item)
            }
            R.id.cl_get_good_address -> {
                val point = GepPoint(
                    createOrderBody.address!!.consigneeLat,
                    createOrderBody.address!!.consigneeLon
                )
                // Lists self-pickup sites of this line near the consignee. The callback asserts
                // fullAddress is non-null.
                val selectAddressDialog = SelectSiteAddressDialog(
                    lineId,
                    SiteAddressTypeEnum.SELF_PICK_UP.type,
                    point
                ) {
                    item.getGoodSelfAddress = it.fullAddress!!
                    mSelectCompanyAdapter.notifyItemChanged(position)
                    // Choosing a pickup site switches the body and the local copy to self-pickup
                    // delivery. It also records which line the site belongs to, so commitOrder can
                    // reject it for another line.
                    createOrderBody.transport!!.deliveryMethod = DeliveryMethodEnum.GET_SELF.method
                    mDeliveryMethod = DeliveryMethodEnum.GET_SELF.method
                    createOrderBody.transport!!.selfProvidedSite = it.fullAddress
                    mSelfProvidedSiteLineId = item.lineId
                }
                selectAddressDialog.show(supportFragmentManager)
            }
            R.id.cl_send_self_address -> {
                val point = GepPoint(
                    createOrderBody.address!!.consignorLat,
                    createOrderBody.address!!.consignorLon
                )
                // Mirror of the branch above for the sender's side: self-delivery sites near the
                // consignor. A choice switches pickup to send-to-site and records the line.
                val selectAddressDialog = SelectSiteAddressDialog(
                    lineId,
                    SiteAddressTypeEnum.SELF_DELIVERY.type,
                    point
                ) {
                    item.sendGoodSelfAddress = it.fullAddress!!
                    mSelectCompanyAdapter.notifyItemChanged(position)
                    createOrderBody.transport!!.pickingMethod = PickMethodEnum.SEND_SELF.method
                    mPickMethod = PickMethodEnum.SEND_SELF.method
                    createOrderBody.transport!!.selfDeliverySite = it.fullAddress
                    mSelfDeliverySiteLineId = item.lineId
                }
                selectAddressDialog.show(supportFragmentManager)
            }
            R.id.tv_line_info -> {
                val specialLineInfo = SpecialLineInfo(
                    lineId = item.lineId,
                    carrierName= item.carrierName,
                    carrierId = item.carrierId,
                    deliverName = item.deliverName,
                    receiveName = item.receiveName,
                    transferName = item.transferName,
                    lineType = item.lineType)
                val intent = Intent(this, SpecialLineHomeActivity::class.java)
                intent.putExtra(
                    "special_line_info",
                    specialLineInfo
                )
                // The line's home screen is opened only for viewing: the extra turns off its
                // ordering option.
                intent.putExtra("key_is_show_order",false)
                startActivity(intent)
            }
        }
    }


    private fun commitOrder(item: CompanySpecialLineInfo) {
        // Builds the route text from the line's stops. For example, deliverName A, an empty
        // transferName and receiveName B give "A -> B". A transfer stop T gives "A -> T -> B".
        val lineName = "${item.deliverName}${
            if (item.transferName.isNullOrEmpty()) {
                ""
            } else {
                " -> ${item.transferName}"
            }
        } -> ${item.receiveName}"
        val carrier = Carrier(
            carrierId = item.carrierId,
            carrierName = item.carrierName,
            lineId = item.lineId,
            lineName = lineName
        )
        // The carrier is written to the body before validation, so a commit rejected below still
        // leaves this line's carrier in the body.
        createOrderBody.carrier = carrier
        var pickMethod = mPickMethod
        var deliverMethod = mDeliveryMethod

        // If the line offers no door pickup, a requested door pickup falls back to sending goods
        // to a site. Door delivery likewise falls back to self-pickup when the line offers no home
        // delivery.
        if (!item.getGoodsServe) {
            if (pickMethod == PickMethodEnum.GET_HOME.method) {
                pickMethod = PickMethodEnum.SEND_SELF.method
            }
        }
        if (!item.sendGoodsServe) {
            if (deliverMethod == DeliveryMethodEnum.DELIVERY_HOME.method) {
                deliverMethod = DeliveryMethodEnum.GET_SELF.method
            }
        }
        // The requested services are cleared only for this commit when the line does not offer
        // them; the requested values are kept for later commits on this screen.
        var loadService = mLoadService
        var unLoadService = mUnLoadService
        if (!item.loadingGoodsServe) {
            if (loadService) {
                loadService = false
            }
        }
        if (!item.unloadGoodsServe) {
            if (unLoadService) {
                unLoadService = false
            }
        }

        // Sending goods to a site needs a chosen self-delivery site. If it was chosen in the
        // dialog, it must belong to this line; for example, a site picked on line L1 blocks
        // ordering on L2 until a site is picked on L2. A site already in the incoming body with no
        // recorded line passes.
        if(PickMethodEnum.SEND_SELF.method == pickMethod){
            if(createOrderBody.transport!!.selfDeliverySite == null ||
                (mSelfDeliverySiteLineId != null && mSelfDeliverySiteLineId != item.lineId)){
                showShortToast("请选择自送站点地址")
                return
            }
        }
        if(DeliveryMethodEnum.GET_SELF.method == deliverMethod){
            if(createOrderBody.transport!!.selfProvidedSite == null ||
                (mSelfProvidedSiteLineId != null && mSelfProvidedSiteLineId != item.lineId)){
                showShortToast("请选择自提站点地址")
                return
            }
        }
        // The adjusted methods and services are written to the body only after both site checks
        // pass, so a rejected commit leaves the transport methods and service flags unchanged.
        createOrderBody.transport!!.pickingMethod = pickMethod
        createOrderBody.transport!!.deliveryMethod = deliverMethod

        createOrderBody.appreciationService!!.loadingService = loadService
        createOrderBody.appreciationService!!.unloadingService = unLoadService
        Log.e("OrderDebug", GsonUtils.toJson(createOrderBody))
        // The result arrives in the createOrderResult observer. A false result shows nothing and
        // the screen stays open.
        mViewModel.createOrder(orderId, createOrderBody)
    }
}
