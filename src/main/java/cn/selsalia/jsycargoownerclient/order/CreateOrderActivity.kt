/*
 * Runs the screen where a cargo owner builds an order from sender and receiver addresses, cargo
 * specs, pickup and delivery methods, value-added services and a cargo value for insurance.
 * initView reads the order mode from the intent: search mode builds mCarrier from a passed line,
 * and one-key mode starts from passed addresses. Click listeners, EventBus messages from the child
 * screens and the address-picker result all write into mutable fields, and most changes then call
 * checkOrderDataCalculatePrice. That method asks mOrderViewModel for a price only in search mode,
 * and only once the cargo data and both addresses are present. commitOrder runs the checks in a
 * fixed order and fills mCreateOrderBody; search mode submits it directly, and one-key mode passes
 * it with an OrderPrice to SelectCompanyOrderActivity.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityCreateOrderBinding
import cn.selsalia.jsycargoownerclient.enums.DeliveryMethodEnum
import cn.selsalia.jsycargoownerclient.enums.OrderMethodEnum
import cn.selsalia.jsycargoownerclient.enums.PickMethodEnum
import cn.selsalia.jsycargoownerclient.enums.SiteAddressTypeEnum
import cn.selsalia.jsycargoownerclient.enums.WeightUnitEnum
import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint
import cn.selsalia.jsycargoownerclient.index.line.bean.OrderPrice
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.mine.address.AddAddressActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookViewModel
import cn.selsalia.jsycargoownerclient.order.bean.Address
import cn.selsalia.jsycargoownerclient.order.bean.AppreciationService
import cn.selsalia.jsycargoownerclient.order.bean.BatchDetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.Cargo
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecsData
import cn.selsalia.jsycargoownerclient.order.bean.Carrier
import cn.selsalia.jsycargoownerclient.order.bean.CreateOrderBody
import cn.selsalia.jsycargoownerclient.order.bean.InsuranceInfo
import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.bean.PriceCalculationBody
import cn.selsalia.jsycargoownerclient.order.bean.Transport
import cn.selsalia.jsycargoownerclient.order.dialog.PayTypeMethodDialog
import cn.selsalia.jsycargoownerclient.order.dialog.SelectPickupTimeDialogV2
import cn.selsalia.jsycargoownerclient.order.dialog.SelectSiteAddressDialog
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * binding is the generated ActivityCreateOrderBinding, typed through BaseActivity's type argument.
 */
class CreateOrderActivity : BaseActivity<ActivityCreateOrderBinding>() {

    //下单方式：一键下单或搜索下单
    private var orderMethod =
        OrderMethodEnum.SEARCH.method

    /**
     * Set only in search mode. In one-key mode it stays null, so updateLoadingUnLoading treats
     * both door services as supported, and the site dialogs and lookups send an empty line id.
     */
    private var mLineInfo: SpecialLineInfo? = null//选中的线路

    private lateinit var mOrderViewModel: OrderViewModel
    private lateinit var mAddressViewModel: AddressBookViewModel
    private lateinit var mCommonViewModel: CommonViewModel

    //下单公共参数
    private var mCreateOrderBody = CreateOrderBody()
    /**
     * commitOrder will not submit while this is null or empty. In that case it asks getOrderID for
     * a new id and stops.
     */
    var mOrderId: String? = null
    /**
     * Built from mLineInfo in initView in search mode; otherwise it keeps its default-constructed
     * value.
     */
    private var mCarrier: Carrier = Carrier()//承运商&线路信息
    /**
     * Written only by checkAddressData from sendAddress and receiveAddress, so it matches them
     * only after commitOrder has run that check.
     */
    private var mAddress: Address = Address()//寄收件地址
    /**
     * Replaced as a whole by 2002 messages. Its loading and unloading flags are then recomputed
     * from this page's switches by updateLoadingUnLoading.
     */
    private var mAppreciationService: AppreciationService = AppreciationService()//增值服务
    /**
     * Null until the value field or the insurance switch sets it; empty text and a switched-off
     * insurance both give 0. With insurance on, checkAppreciationService rejects both null and 0.
     */
    private var cargoValues: Int? = null //货值
    /**
     * Set only from 2001 messages. While it is null, checkCargoSpecificationsData blocks the
     * commit.
     */
    private var mCargoSpecifications: List<CargoSpecification>? = null//货物规格信息
    /**
     * Kept so GoodSpecsActivity can be reopened with the last specs that came back through
     * EventBus.
     */
    private var cargoSpecsData: CargoSpecsData? = null //货物规格信息界面数据
    private var mCargo: Cargo = Cargo()//货物信息
    private var mPictures: List<Picture>? = null //货物图片
    /**
     * Holds the pickup times and site ids chosen in dialogs. pickingMethod and deliveryMethod are
     * copied into it just before pricing and just before commit.
     */
    var mTransport: Transport = Transport() //运输信息
    var mServiceRemarks: String = "" //运输备注
    /**
     * Written only by 2003 messages. Its cargoValues is pushed into the cargo value field.
     */
    private var mFreightInsurance: InsuranceInfo = InsuranceInfo() //是否购买货运险
    var mOrderPriceCalculationResult: OrderPriceCalculationResult? = null
    /**
     * Both addresses must be non-null before a price request and before commit; the delete
     * listeners reset them to null.
     */
    private var receiveAddress: AddressBookInfo? = null
    private var sendAddress: AddressBookInfo? = null
    /**
     * Records which side opened the picker, because both sides share mLauncher and updateAddress
     * decides from this flag where the result goes.
     */
    private var isSelectSend = true

    /**
     * These defaults match the radio buttons that initViewState checks.
     */
    private var pickGoodMethod = PickMethodEnum.SEND_SELF.method //取货方式
    private var deliveryGoodMethod = DeliveryMethodEnum.GET_SELF.method //配送方式
    /**
     * Set by the address book observer: true only for a non-empty list, false for null or empty.
     */
    var hasAddressBook: Boolean = false//是否有货主通讯录


    /**
     * Hands BaseActivity the title view's placeholder for status-bar spacing.
     */
    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.getPlaceHolderView()
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    /**
     * Order matters here. initViewState checks the default radio buttons before setViewListeners
     * attaches the group listeners, so those defaults trigger no site lookup or pricing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // When the extra is absent, this falls back to the field's initial SEARCH value.
        orderMethod = intent.getIntExtra("order_method", orderMethod)

        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        mOrderViewModel = getViewModel(OrderViewModel::class.java)
        mAddressViewModel = getViewModel(AddressBookViewModel::class.java)

        if (OrderMethodEnum.SEARCH.method == orderMethod) {
            mLineInfo = intent.getSerializableExtra("order_line_info")
                    as SpecialLineInfo?
            if(mLineInfo!=null){
                // Line label example: deliverName A, transferName B, receiveName C gives "A -> B
                // -> C"; with an empty transfer it gives "A -> C". updateLineOrderView shows the
                // same route with " - " separators instead.
                mCarrier = Carrier(mLineInfo!!.carrierId, mLineInfo!!.carrierName,
                        mLineInfo!!.lineId,
                        "${mLineInfo!!.deliverName}${
                            if (mLineInfo!!.transferName.isNullOrEmpty()) {
                                ""
                            } else {
                                " -> ${mLineInfo!!.transferName}"
                            }
                        } -> ${mLineInfo!!.receiveName}")
            }
            updateLineOrderView()
        } else {
            // "as?" leaves the address null when the extra is absent or has another type.
            // updateOneKeyOrderView then shows nothing for that side.
            sendAddress =
                intent.getSerializableExtra("key_send_city") as? AddressBookInfo
            receiveAddress =
                intent.getSerializableExtra("key_receive_city") as? AddressBookInfo
            updateOneKeyOrderView()
        }
        initEventBus()
        initViewState()

        setViewListeners()
        launchAndCollect()

        loadData()
    }

    /**
     * Also refreshes the value-added summary for the initial, empty service object.
     */
    private fun initViewState() {
        //默认选择到站自提和自送站点
        binding.rgDeliveryMethod.check(R.id.rb_pick_good_site)
        binding.rgGetGoodMethod.check(R.id.rb_send_site)
        updateAppValueAdd()
    }

    private fun initEventBus() {
        // The guard avoids registering twice; EventBus throws when a subscriber is registered
        // again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }
    /**
     * Delivered on the main thread. eventCode selects which payload type data is cast to, so a
     * code paired with the wrong type fails at the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: EventMessage<Any>){
        if (2001 == message.eventCode) {
            val data = message.data as CargoSpecsData
            // Copies each cargo field into mCargo so checkCargoData and both price bodies read the
            // values from the spec screen.
            cargoSpecsData = data
            if (data != null) {
                mCargoSpecifications = cargoSpecsData?.cargoSpecifications
                mPictures = data.picture
                mCargo.cargoName = data.cargoName
                mCargo.cargoNumber = data.cargoNumber
                mCargo.cargoNumberType = data.cargoNumberType
                mCargo.cargoWeight = data.cargoWeight
                mCargo.cargoVolume = data.volume
                mCargo.cargoPacking = data.cargoPacking
                mCargo.cargoWeightUnit = data.cargoWeightUnit
                // Summary text joins the name, the weight with its unit, the volume followed by 方,
                // and the count with its dictionary label, separated by 、.
                binding.itemGoodSpecs.setContent(data.cargoName + "、" + AppUtil.changeDouble(
                        data.cargoWeight) + getWeightUnit() + "、" + AppUtil.changeDouble(
                        data.volume) + "方、"
                        + data.cargoNumber + getUnitName(data.cargoNumberType.toString()))
            }
            // Each specs update triggers a new price check. In one-key mode this returns at once.
            checkOrderDataCalculatePrice()
        } else if (2002 == message.eventCode) {
            val data = message.data as AppreciationService
            mAppreciationService = data
            binding.itemValueAddedServices.setContent(
                    if (mAppreciationService.paperReceipt) "纸质回单" else "未选择")
            // Re-derives the loading and unloading flags from this page's switches and row
            // visibility, overriding whatever the incoming object carried. No price request
            // follows here.
            updateLoadingUnLoading()
        } else if (2003 == message.eventCode) {
            // The insurance screen's value goes through the cargo value field and its watcher.
            mFreightInsurance = message.data as InsuranceInfo
            binding.etCargoValue.setText(mFreightInsurance.cargoValues.toString())
        }else if(2004 == message.eventCode ){
            // Code 2004 closes this screen without the back confirmation dialog.
            finish()
        }
    }

    /**
     * Only the ton code shows 吨; any other unit code, null included, shows kg.
     */
    private fun getWeightUnit() =
        if (WeightUnitEnum.UNIT_TON.method == mCargo.cargoWeightUnit) "吨" else "kg"

    /**
     * Looks up the label whose dictionary value equals type. When nothing matches it falls back to
     * 件.
     */
    private fun getUnitName(type: String): String {
        val unitData = mCommonViewModel.queryDictDatas("resource_orders_cargo_number_type")
        for (item in unitData) {
            if (item.value == type) return item.label
        }
        return "件"
    }

    //下单相关数据的获取：
    private fun loadData() {
        // Both results arrive through the observers set up in launchAndCollect.
        mOrderViewModel.getOrderID()
        mAddressViewModel.queryAddressBook()
    }

    /**
     * 检查货物信息和地址信息，信息完整时计算订单价格
     */
    private fun checkOrderDataCalculatePrice() {
        // One-key mode prices elsewhere: commitOrder passes an OrderPrice to
        // SelectCompanyOrderActivity.
        if (OrderMethodEnum.ONE_KEY.method == orderMethod) {
            return
        }
        //计算价格前，检查必填信息是否已填写完整
        if (!checkCargoData(false)) {  //未填写完整货物信息
            // Incomplete cargo resets the shown price. An insurance failure below returns without
            // resetting it, so the last price stays on screen.
            binding.tvPrice.text = "￥0.0"
            return
        }

        if (!checkAppreciationService(false)) { //增值服务填写有误
            return
        }
        // Copies the current radio choices before the body reads them.
        mTransport.pickingMethod = pickGoodMethod
        mTransport.deliveryMethod = deliveryGoodMethod
        // Example: with a sender chosen but no receiver, orderPriceBody is null, no request is
        // sent, and the previous price remains shown.
        val orderPriceBody = if (receiveAddress != null && sendAddress != null) {
            PriceCalculationBody(
                cargoValues,//货物价值
                mTransport.deliveryMethod == DeliveryMethodEnum.DELIVERY_HOME.method,//选择送货上门，true，否则是false
                mTransport.pickingMethod == PickMethodEnum.GET_HOME.method,//选择上门取货，true，否则是false
                mAppreciationService.freightInsurance,//是否购买货运险
                mCarrier.lineId,//线路id
                mAppreciationService.loadingService,//是否上门装货
                receiveAddress!!.lat,//收货人纬度
                receiveAddress!!.lon,//收货人经度
                sendAddress!!.lat,//发货人纬度
                sendAddress!!.lon,//发货人经度
                mCargo.cargoNumber,//货物数量
                mCargo.cargoVolume,//货物体积
                mCargo.cargoWeight,//货物重量
                mCargo.cargoWeightUnit,//货物重量单位
                mAppreciationService.unloadingService//是否上门卸货
            )
        } else {
            null
        }
        orderPriceBody?.let {
            mOrderViewModel.calculationOrderPrice(it)
        }
    }

    /**
     * 一键下单界面
     */
    private fun updateOneKeyOrderView() {
        // One-key layout shows the Next button and hides the line info, the self-delivery row and
        // the self-pickup row.
        binding.flNext.visibility = View.VISIBLE
        binding.clCompanyLineInfo.setGone()
        binding.clSendSelf.setGone()
        binding.clGetGoodAddress.setGone()
        if (sendAddress != null && receiveAddress != null) {
            binding.abvAddress.setSendAddress(sendAddress?.name ?: "",
                    sendAddress?.address ?: "", sendAddress?.mobile ?: "")
            binding.abvAddress.setReceiveAddress(receiveAddress?.name ?: "",
                    receiveAddress?.address ?: "", receiveAddress?.mobile ?: "")
        } else {
            // When either address is missing, performs a click on the address view.
            binding.abvAddress.performClick()
        }

    }

    /**
     * 已选择具体线路和站点
     */
    private fun updateLineOrderView() {
        binding.tvCompany.text = "承运商：${mLineInfo?.carrierName}"
        val transferName = if (mLineInfo?.transferName.isNullOrEmpty()) {
            ""
        } else {
            " - ${mLineInfo?.transferName}"
        }
        binding.tvLine.text = "线路：${mLineInfo?.deliverName}$transferName - ${mLineInfo?.receiveName}"
        binding.clOrderLine.visibility = View.VISIBLE
        //如果是搜索下单某些线路不支持上门取货和送货到门，则线路下的上门取货或送货上门选型不可用，
        if (orderMethod == OrderMethodEnum.SEARCH.method) {
            // "== true" turns a null line or null flag into a disabled button.
            binding.rbPickUpDoor.isEnabled = mLineInfo?.getGoodsServe == true
            binding.rbSendGoodDoor.isEnabled = mLineInfo?.sendGoodsServe == true
        }

    }

    private fun setViewListeners() {
        // The title back button goes through the same confirmation as the system back key.
        binding.titleView.setTitleBackListener {
            showBackRemindDialog()
        }
        // isSelectSend must be set before launching, because mLauncher's callback reads it to pick
        // the side.
        binding.abvAddress.setClickCreateSendAddressBookListener {
            isSelectSend = true
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra("key_is_show_save_address", true)
            // Passes the current sender address, or null if none has been chosen yet.
            intent.putExtra("key_address_book_info", sendAddress)
            mLauncher.launch(intent)
        }
        binding.abvAddress.setClickCreateReceiveAddressBookListener {
            isSelectSend = false
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra("key_is_show_save_address", true)
            intent.putExtra("key_address_book_info", receiveAddress)
            mLauncher.launch(intent)
        }
        binding.abvAddress.setClickSendAddressBookListener {
            isSelectSend = true
            mLauncher.launch(Intent(this, AddressBookActivity::class.java))
        }
        binding.abvAddress.setClickReceiveAddressBookListener {
            isSelectSend = false
            mLauncher.launch(Intent(this, AddressBookActivity::class.java))
        }
        // After a delete the price check finds a null address and sends no request.
        binding.abvAddress.setDeleteSendAddressListener {
            sendAddress = null
            checkOrderDataCalculatePrice()
        }
        binding.abvAddress.setDeleteReceiveAddressListener {
            receiveAddress = null
            checkOrderDataCalculatePrice()
        }
        binding.itemPayType.setSelectListener {
            // The dialog's callback is empty; commitOrder sets paymentMethod to 1 in every case.
            PayTypeMethodDialog { }.show(supportFragmentManager)
        }
        binding.itemGoodSpecs.setSelectListener {
            val intent = Intent(this, GoodSpecsActivity::class.java)
            // The edited specs come back as a 2001 EventBus message, not as an activity result.
            intent.putExtra("key_order_cargo_spec_info", cargoSpecsData)
            startActivity(intent)
        }
        binding.itemValueAddedServices.setSelectListener {
            val intent = Intent(this, CargoValueAddedServicesActivity::class.java)
            intent.putExtra("key_appreciation_service", mAppreciationService)
            // The chosen services come back as a 2002 message.
            startActivity(intent)
        }

        // Example: turning insurance off clears the text. The watcher then sets cargoValues to 0
        // and re-prices, and the next line sets 0 again. Turning it on prices with whatever value
        // is already entered.
        binding.switchReceipt.setOnClickListener {
            mAppreciationService.freightInsurance = binding.switchReceipt.isChecked
            binding.etCargoValue.setVisible(binding.switchReceipt.isChecked)
            binding.tvValueUnit.setVisible(binding.switchReceipt.isChecked)
            if (!binding.switchReceipt.isChecked) {
                binding.etCargoValue.setText("")
                cargoValues = 0
            } else {
                checkOrderDataCalculatePrice()
            }
        }
        binding.etCargoValue.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val value = s?.toString()
                    // Empty text maps to 0, which checkAppreciationService rejects while insurance
                    // is on.
                    cargoValues = if (value.isNullOrEmpty()) 0 else value.toInt()
                    checkOrderDataCalculatePrice()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
        )

        //选择线路下的上门取货取货或到站自提
        binding.rgGetGoodMethod.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Door pickup shows the time row, which clSendSelf's click now treats as a time
                // picker. The self-delivery site is cleared because checkTransportData requires it
                // only for SEND_SELF.
                R.id.rb_pick_up_door -> {
                    pickGoodMethod = PickMethodEnum.GET_HOME.method
                    binding.tvSendName.text = "期望取货时间"
                    binding.tvSendValue.text = ""
                    binding.clSendSelf.setVisible()
                    mTransport.selfDeliverySite = null
                    updateLoadingUnLoading()
                    checkOrderDataCalculatePrice()
                }
                R.id.rb_send_site -> {
                    pickGoodMethod = PickMethodEnum.SEND_SELF.method
                    binding.tvSendName.text = "送至地址"
                    binding.tvSendValue.text = ""
                    // The self-delivery row is shown only in search mode, where a line exists to
                    // pick a site from.
                    binding.clSendSelf.visibility =
                        if (OrderMethodEnum.SEARCH.method == orderMethod) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    if (OrderMethodEnum.SEARCH.method == orderMethod) {
                        sendAddress?.let { getDetailAddress(it, SiteAddressTypeEnum.SELF_DELIVERY.type) }
                    }

                    // Pickup times are required only for GET_HOME, so they are cleared here.
                    // Loading is forced off before the visibility update.
                    mTransport.expectedStartPickupTime = null
                    mTransport.expectedEndPickupTime = null
                    mAppreciationService.loadingService = false
                    updateAppValueAdd()
                    updateLoadingUnLoading() //更新上门装卸货可见性
                    checkOrderDataCalculatePrice()
                }
            }
        }
        //选择线路下的送货上门或到站自提
        binding.rgDeliveryMethod.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // In search mode this shows the self-pickup row and looks up site addresses near
                // the receiver.
                R.id.rb_pick_good_site -> {
                    deliveryGoodMethod = DeliveryMethodEnum.GET_SELF.method
                    if (OrderMethodEnum.SEARCH.method == orderMethod) {
                        binding.clGetGoodAddress.setVisible()
                        receiveAddress?.let {
                            getDetailAddress(it, SiteAddressTypeEnum.SELF_PICK_UP.type)
                        }
                    }
                    // Unloading applies only to door delivery, so it is forced off when switching
                    // to self-pickup.
                    mAppreciationService.unloadingService = false
                    updateAppValueAdd()
                    updateLoadingUnLoading() //更新上门装卸货可见性
                    checkOrderDataCalculatePrice()
                }
                R.id.rb_send_good_door -> {
                    deliveryGoodMethod = DeliveryMethodEnum.DELIVERY_HOME.method
                    binding.clGetGoodAddress.setGone()
                    // The self-pickup site is cleared because checkTransportData requires it only
                    // for GET_SELF.
                    mTransport.selfProvidedSite = null
                    updateLoadingUnLoading() //更新上门装卸货可见性
                    checkOrderDataCalculatePrice()
                }
            }
        }
        // One row, two roles: with SEND_SELF it opens a site picker near the sender; otherwise it
        // opens the pickup time dialog seeded with the current times.
        binding.clSendSelf.setOnClickListener {
            if (pickGoodMethod == PickMethodEnum.SEND_SELF.method) {
                if (sendAddress == null) {
                    showShortToast("请先选择发货地址")
                    return@setOnClickListener
                }
                // Without a line the dialog receives an empty line id.
                SelectSiteAddressDialog(mLineInfo?.lineId ?: "",
                    SiteAddressTypeEnum.SELF_DELIVERY.type,
                    GepPoint(sendAddress!!.lat, sendAddress!!.lon),
                    SendAddressSelectedHandler(this))
                    .show(supportFragmentManager)
            } else {
                SelectPickupTimeDialogV2(mTransport.expectedStartPickupTime,
                    mTransport.expectedEndPickupTime,
                    PickupTimeSelectedHandler(this))
                    .show(supportFragmentManager)
            }
        }
        binding.clGetGoodAddress.setOnClickListener {
            if (receiveAddress == null) {
                showShortToast("请先选择收货地址")
                return@setOnClickListener
            }
            SelectSiteAddressDialog(mLineInfo?.lineId ?: "",
                SiteAddressTypeEnum.SELF_PICK_UP.type,
                GepPoint(receiveAddress!!.lat, receiveAddress!!.lon),
                ProvidedAddressSelectedHandler(this))
                .show(supportFragmentManager)
        }

        // The switches write their flags straight into the service and re-price. Rows hidden by
        // updateLoadingUnLoading keep their flags false.
        binding.switchLoadGood.setOnClickListener {
            mAppreciationService.loadingService = binding.switchLoadGood.isChecked
            checkOrderDataCalculatePrice()
        }
        binding.switchUnloadGood.setOnClickListener {
            mAppreciationService.unloadingService = binding.switchUnloadGood.isChecked
            checkOrderDataCalculatePrice()
        }

        // Both buttons run the same commit. The one-key layout shows flNext.
        binding.btnOrder.setOnClickListener {
            commitOrder()
        }

        binding.btnNext.setOnClickListener {
            commitOrder()
        }
        // OrderRemarkWatcher receives this activity along with the binding.
        binding.etNote.addTextChangedListener(OrderRemarkWatcher(binding, this))
        binding.clCargoInsuranceSelect.setOnClickListener {
            startActivity(Intent(this, CargoInsuranceActivity::class.java))
        }

    }

    /**
     * 获取配送详细地址
     */
    private fun getDetailAddress(
        info: AddressBookInfo,
        type: Int
    ) {
        // Sends a single-element list of line ids, empty when there is no line. The reply reaches
        // batchDetailAddressResult and is handled by FullAddressApplier.
        val body = BatchDetailAddressRequestBody(lineIds = listOf(mLineInfo?.lineId
                ?: ""), type = type,
                deliverGeoPoint = GepPoint(info.lat, info.lon))
        mOrderViewModel.getBatchDetailedAddress(body)
    }


    /**
     * Gives an empty string when there is no paper receipt, whereas the 2002 branch shows 未选择 in
     * that case.
     */
    private fun updateAppValueAdd() {
        val strBuilder = StrBuilder()
        if (mAppreciationService.paperReceipt) {
            strBuilder.append("纸质回单")
        }
        binding.itemValueAddedServices.setContent(strBuilder.toString())
    }

    /**
     * 更新上门装卸货可见性
     */
    private fun updateLoadingUnLoading() {
        // A null line counts as supporting both door services, so in one-key mode the rows depend
        // only on the radio choices.
        val loadingGoodsServe = mLineInfo?.loadingGoodsServe ?: true
        val unloadingGoodsServe = mLineInfo?.unloadGoodsServe ?: true
        // Example: with GET_HOME and a line that supports loading, the row is visible and a
        // checked switch gives loadingService true. Switching to SEND_SELF hides the row and
        // forces false even while the switch stays checked.
        val visibleLoading = PickMethodEnum.GET_HOME.method == pickGoodMethod && (loadingGoodsServe)
        val visibleUnloading = DeliveryMethodEnum.DELIVERY_HOME.method == deliveryGoodMethod && (unloadingGoodsServe)

        binding.clLoadGood.setVisible(visibleLoading)
        binding.clUnloadingGood.setVisible(visibleUnloading)
        mAppreciationService.loadingService = binding.switchLoadGood.isChecked && visibleLoading
        mAppreciationService.unloadingService = binding.switchUnloadGood.isChecked && visibleUnloading

    }

    /**
     * 接口结果回调
     */
    private fun launchAndCollect() {

        // Each observer hands only the success value to its handler; handleResult and
        // handleNullableResult decide what counts as success.
        mOrderViewModel.orderIdResult.observe(
            this, Observer {
                it.handleResult(success = OrderIdSaver(this))
            })

        mAddressViewModel.addressBookList.observe(
            this, Observer { result ->
                result.handleNullableResult(success = { list ->
                    hasAddressBook = !list.isNullOrEmpty()
                })

            })

        mOrderViewModel.batchDetailAddressResult.observe(
                this, Observer {
            it.handleNullableResult(success = FullAddressApplier(this))
        })

        mOrderViewModel.priceCalculationResult.observe(
            this, Observer {
                it.handleResult(success = PriceResultApplier(this))
            })

        mOrderViewModel.createOrderResult.observe(
            this, Observer {
                // On success the cashier opens and the page closes.
                it.handleResult(success = {
                    showShortToast("下单成功")
                    CashierOpener(this)(it)
                })
            })
    }

    /**
     * Created as a property initializer, so it exists before initView runs. Its single callback
     * serves both address sides through isSelectSend.
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val info =
                (data?.getSerializableExtra("key_address_book_info") as? AddressBookInfo)
            if (info != null) {
                updateAddress(info)
            }
        }
    }

    private fun updateAddress(info: AddressBookInfo) {
        //上一个页面选择的地址信息，添加到收发地址中
        if (isSelectSend) {
            sendAddress = info
            binding.abvAddress.setSendAddress(
                    sendAddress?.name ?: "", sendAddress?.address ?: "",
                    sendAddress?.mobile ?: "")
        } else {
            receiveAddress = info
            binding.abvAddress.setReceiveAddress(
                    receiveAddress?.name ?: "", receiveAddress?.address ?: "",
                    receiveAddress?.mobile ?: "")
        }
        // The site lookup type follows the side: sender uses SELF_DELIVERY, receiver uses
        // SELF_PICK_UP. Unlike the radio listeners, this runs in either mode and for either
        // method.
        if (isSelectSend) {
            sendAddress?.let { getDetailAddress(it, SiteAddressTypeEnum.SELF_DELIVERY.type) }
        } else {
            receiveAddress?.let { getDetailAddress(it, SiteAddressTypeEnum.SELF_PICK_UP.type) }
        }
        //当发货地址和收货地址都填写完整，计算订单价格
        checkOrderDataCalculatePrice()
    }

    /**
     * 提交订单
     */
    private fun commitOrder() {
        // The checks stop at the first failure and show its toast. checkAddressData must pass
        // first because it also fills mAddress, which the one-key OrderPrice reads.
        if (!checkAddressData()) {
            return
        }
        if (!checkCargoData(true)) {
            return
        }

        if (!checkCargoSpecificationsData()) {
            return
        }
        if (!checkTransportData(true)) {
            return
        }
        if (!checkAppreciationService(true)) {
            return
        }
        if (!checkOrderPictures()) {
            return
        }
        mTransport.pickingMethod = pickGoodMethod
        mTransport.deliveryMethod = deliveryGoodMethod
        // The body is rebuilt from the current fields on every tap, so a retry after a failed
        // check sends the latest data.
        mCreateOrderBody.apply {
            carrier = mCarrier
            address = mAddress
            paymentMethod = 1
            cargo = mCargo
            // Always written as SEARCH here; the one-key branch below overwrites it with ONE_KEY.
            orderingMethod =
                OrderMethodEnum.SEARCH.method
            transport = mTransport
            // The cargo value is copied into the service object only at commit time.
            mAppreciationService.cargoValues = cargoValues
            appreciationService = mAppreciationService
            cargoSpecifications = mCargoSpecifications?.toMutableList()
            ordersPictures = mPictures?.toMutableList()
            serviceRemarks = mServiceRemarks
        }
        // The id check runs after the body is filled. Asking for a new id lets a later tap succeed
        // once the id arrives.
        if (mOrderId.isNullOrEmpty()) {
            mOrderViewModel.getOrderID()
            showShortToast("订单创建失败,请重试")
            return
        }
        if (OrderMethodEnum.SEARCH.method == orderMethod) {
            Log.i("CreateOrderLog",GsonUtils.toJson(mCreateOrderBody))
            mOrderViewModel.createOrder(mOrderId!!, mCreateOrderBody)
        } else {
            mCreateOrderBody.orderingMethod = OrderMethodEnum.ONE_KEY.method
            // Null cargo fields fall back to 0, 0.0 or the ton unit. Number, volume and weight
            // were already required by checkCargoData; the weight unit was not.
            val price = OrderPrice(
                mAppreciationService.cargoValues,//货物价值
                mTransport.deliveryMethod == DeliveryMethodEnum.DELIVERY_HOME.method,//是否送货上门
                mAppreciationService.freightInsurance,//是否购买货运险
                mAppreciationService.loadingService,//是否上门装货
                mAddress.consigneeLat,//收货人纬度
                mAddress.consigneeLon,//收货人经度
                mAddress.consignorLat,//发货人纬度
                mAddress.consignorLon,//发货人经度
                mCargo.cargoNumber ?: 0,//货物件数
                mTransport.pickingMethod == PickMethodEnum.GET_HOME.method,//是否上门取货
                mCargo.cargoVolume ?: 0.0,//货物体积
                mCargo.cargoWeight ?: 0.0,//货物重量
                mCargo.cargoWeightUnit ?: WeightUnitEnum.UNIT_TON.method,//货物重量单位
                mAppreciationService.unloadingService//是否上门卸货
            )
            startActivity(Intent(this, SelectCompanyOrderActivity::class.java).apply {
                putExtra("key_order_id", mOrderId)
                putExtra("order_price_info", price)
                putExtra("key_one_key_order_body", mCreateOrderBody)
            })
        }

    }

    private fun checkOrderPictures(): Boolean {
        // Fails for both null and an empty list.
        if (mPictures.isNullOrEmpty()) {
            showShortToast("请上传货物图片或视频")
            return false
        }
        return true
    }

    private fun checkCargoSpecificationsData(): Boolean {
        // Only null fails; an empty list passes.
        if (mCargoSpecifications == null) {
            showShortToast("请填写货物规格信息")
            return false
        }
        return true
    }

    /**
     * Example: search mode with SEND_SELF and no self-delivery site returns false. One-key mode
     * skips both site checks but still needs a pickup start time for GET_HOME.
     */
    private fun checkTransportData(showToast: Boolean): Boolean {
        if (OrderMethodEnum.SEARCH.method == orderMethod
            && pickGoodMethod == PickMethodEnum.SEND_SELF.method
        ) {
            if (mTransport.selfDeliverySite.isNullOrEmpty()) {
                if (showToast) {
                    showShortToast("请选择自送站点地址")
                }
                return false
            }
        }
        if (OrderMethodEnum.SEARCH.method == orderMethod
            && deliveryGoodMethod == DeliveryMethodEnum.GET_SELF.method
        ) {
            if (mTransport.selfProvidedSite.isNullOrEmpty()) {
                if (showToast) {
                    showShortToast("请选择自提站点地址")
                }
                return false
            }
        }
        if (PickMethodEnum.GET_HOME.method == pickGoodMethod
        ) {
            // Only the start time is checked; the end time is not required.
            if (mTransport.expectedStartPickupTime.isNullOrEmpty()) {
                if (showToast) {
                    showShortToast("请选择期望上门取货时间")
                }
                return false
            }
        }
        return true
    }

    /**
     * The check order decides which message appears first: name, packing, number, volume, weight,
     * then number type. The weight unit is not checked.
     */
    private fun checkCargoData(showToast: Boolean): Boolean {
        //检查货物信息
        if (mCargo.cargoName.isNullOrEmpty()) {
            if (showToast) {
                showShortToast("请填写货物名称")
            }
            return false
        }
        if (mCargo.cargoPacking == null) {
            if (showToast) {
                showShortToast("请填写货物包装")
            }
            return false
        }
        if (mCargo.cargoNumber == null) {
            if (showToast) {
                showShortToast("请填写货物数量")
            }
            return false
        }
        if (mCargo.cargoVolume == null) {
            if (showToast) {
                showShortToast("请填写货物体积")
            }
            return false
        }
        if (mCargo.cargoWeight == null) {
            if (showToast) {
                showShortToast("请填写货物重量")
            }
            return false
        }
        if (mCargo.cargoNumberType == null) {
            if (showToast) {
                showShortToast("请填写货物单位")
            }
            return false
        }
        return true
    }

    /**
     * Besides validating, copies both addresses into mAddress. A missing address text becomes an
     * empty string and missing coordinates become 0.0.
     */
    private fun checkAddressData(): Boolean {
//检查寄收件地址
        if (sendAddress == null) {
            showShortToast("请填写发货地址")
            return false
        }
        if (receiveAddress == null) {
            showShortToast("请填写收货地址")
            return false
        }
        //地址信息
        mAddress.apply {
            consignorAddress = sendAddress?.address ?: ""
            consignorLat = sendAddress?.lat ?: 0.0
            consignorLon = sendAddress?.lon ?: 0.0
            consignorProvince = sendAddress?.province
            consignorCity = sendAddress?.city
            consignorArea = sendAddress?.area
            consignorName = sendAddress?.name
            consignorMobile = sendAddress?.mobile
            consignorZoningCode = sendAddress?.zoningCode
            consigneeAddress = receiveAddress?.address ?: ""
            consigneeLat = receiveAddress?.lat ?: 0.0
            consigneeLon = receiveAddress?.lon ?: 0.0
            consigneeProvince = receiveAddress?.province
            consigneeCity = receiveAddress?.city
            consigneeArea = receiveAddress?.area
            consigneeName = receiveAddress?.name
            consigneeMobile = receiveAddress?.mobile
            consigneeZoningCode = receiveAddress?.zoningCode
        }
        return true
    }

    /**
     * The system back key only opens the dialog; the activity closes only from the dialog's leave
     * button.
     */
    override fun onBackPressed() {
        showBackRemindDialog()
    }

    private fun showBackRemindDialog() {
        val builder = CommonDialog.Builder()
                .setTitle("提示")
                .setContent("离开下单页面信息不会保留，确定离开吗?")
                .setPositiveButtonText("继续下单")
                .setNegativeButtonText("离开")
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_1D1E1E)
                .setNegativeCallback {
                    // super here calls the base onBackPressed, bypassing this override, so the
                    // dialog does not open again.
                    super.onBackPressed()
                }
        builder.show(supportFragmentManager, this)
    }


    /**
     * 用户选择了货运险后，需填写货值，且货值需大于0，否则无法下单
     */
    private fun checkAppreciationService(showToast: Boolean): Boolean {
        // Applies only when insurance is on. Example: null gives 请输入货值, 0 gives the accuracy
        // message, and any other value passes. With insurance off it returns true whatever
        // cargoValues is.
        if (mAppreciationService.freightInsurance) {
            if (cargoValues == null) {
                if (showToast) {
                    showShortToast("请输入货值")
                }
                return false
            } else if (cargoValues == 0) {
                if (showToast) {
                    showShortToast("为了确保赔付准确性，请正确输入货物货值")
                }
                return false
            }

        }
        return true
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the guarded register in initEventBus.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
