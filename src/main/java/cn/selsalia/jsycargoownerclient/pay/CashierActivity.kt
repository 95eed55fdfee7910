/*
 * Runs the cashier screen where an order's freight, or a freight difference, is paid. It reads the
 * order id and entry type from the intent, picks which payment options to offer from cached
 * account data, and, for difference payments, from the order's original payment type. It then
 * loads the pay info that supplies the order code. A pay tap goes one of two ways: WeChat and
 * transfer get a URL opened in a web view, while wallet and enterprise check the pay password and
 * then open PayPwdActivity. mPayType and mPayParam are shared by the option listeners, the
 * observers and pay(). isNeedRefreshState marks a web hand-off, and onResume consumes it to
 * re-check the payment status.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityCashierBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.PayEntranceEnum
import cn.selsalia.jsycargoownerclient.enums.PayTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsActivity
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsViewModel
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.order.OrderViewModel
import cn.selsalia.jsycargoownerclient.pay.bean.PayOrderBody
import cn.selsalia.jsycargoownerclient.pay.bean.WXPayOrderBody

import com.blankj.utilcode.util.DebouncingUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.mmkv.MMKV

import java.io.Serializable

import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 收银台页面
 */
class CashierActivity : BaseActivity<ActivityCashierBinding>() {
    /**
     * These view models are assigned in initView, so no observer or listener may touch them before
     * it runs.
     */
    private lateinit var mViewModel: CashierViewModel
    private lateinit var mSettingsViewModel: SettingsViewModel
    private lateinit var mOrderViewModel: OrderViewModel
    /**
     * Set to true whenever payment is handed to a web page. onResume clears it before showing the
     * status dialog, so each hand-off is checked only once.
     */
    internal var isNeedRefreshState = false
    /**
     * Created by enterWxPay and destroyed both before it is replaced and in onDestroy.
     */
    private var mAgentWeb: AgentWeb? = null

    /**
     * Shared by the PayPwdActivity and TransferPayWebViewActivity launches. Only RESULT_OK passes
     * the result on and closes this page; any other result code leaves the cashier open.
     */
    internal val mLauncher: ActivityResultLauncher<Intent> = registerActivityResult(this) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            Log.e("CashierPay", "支付回调。。。")
            finish()
        }
    }

    /**获取入口*/
    internal var mEntrance = PayEntranceEnum.PAY_TRANSPORTATION_EXPENSES.value

    //订单id
    private var mOrderId = ""

    /** 订单code */
    internal var mOrderCode = ""

    //支付方式,默认个人支付
    internal var mPayType = PayTypeEnum.PAY_PERSON.method

    //付款账户,默认个人账户
    internal var mPayParam = 1

    // 个人中心数据
    private val mCenterInfo: CenterBean? by lazy {
        // Read once, on first access. If nothing is stored under the key, the value is null and
        // initPayParam leaves the views and the defaults (personal, param 1) untouched.
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }


    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView


    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which is passed unchanged to both loads.
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        this.mEntrance = intent.getIntExtra("key_entrance", PayEntranceEnum.PAY_TRANSPORTATION_EXPENSES.value)

        mViewModel = getViewModel(CashierViewModel::class.java)
        mSettingsViewModel = getViewModel(SettingsViewModel::class.java)
        mOrderViewModel = getViewModel(OrderViewModel::class.java)


        // 标题
        binding.view21.text =
            if (mEntrance == PayEntranceEnum.PAY_TRANSPORTATION_EXPENSES_DIFFERENCES.value) {
                "付款类型：运费差价"
            } else {
                "付款类型：运费"
            }

        // The defaults from account data are applied first. For difference payments, the
        // order-detail observer registered below may override them later. Listeners are attached
        // only after this call.
        this.initPayParam()
        setViewListeners()

        this.loadData()
        observerData()

    }

    /**
     * 判断展示那些支付方式
     */
    private fun initPayParam() {
        binding.apply {
            // Equivalent to auth succeeded AND (isAdmin OR grantPay). For example, a successful
            // auth with isAdmin=false and grantPay=true still offers enterprise payment, while a
            // failed auth never does.
            mCenterInfo?.let { centerInfo ->
                if (centerInfo.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && centerInfo.isAdmin || (centerInfo.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && centerInfo.grantPay)) {
                    // 同行或管理者企业支付展示
                    civEnterprisePay.setVisible()
                    // The select listeners are not yet attached at this point, so mPayType and
                    // mPayParam are set by hand right after.
                    civEnterprisePay.setSelect(true)
                    mPayType = PayTypeEnum.PAY_ENTERPRISE.method
                    // 企业支付参数为2
                    mPayParam = 2
                } else {
                    // mPayType keeps its default of personal payment, which matches the wallet
                    // being selected.
                    mPayParam = 1
                    civEnterprisePay.setGone()
                    civWallet.setSelect(true)
                }
            }
        }
    }


    private fun setViewListeners() {
        binding.apply {
            titleView.setTitleBackListener {
                finishPage()
            }

            btnPay.setOnClickListener {
                // A tap is handled only if this button had no accepted tap in the previous 3000
                // ms. This keeps one payment from being started twice.
                if (DebouncingUtils.isValid(it, 3000L)) {
                    // mOrderCode is filled only by the pay-info observer. Until that arrives, or
                    // if the order number came back null, paying is refused.
                    if (mOrderCode.isEmpty()) {
                        showShortToast("支付失败")
                        return@setOnClickListener
                    }
                    this@CashierActivity.pay()
                }
            }

            // Each option acts only when it becomes selected and then deselects the other three,
            // keeping a single choice. Deselection changes nothing, so the fields keep the last
            // selected option. The params are: WeChat 1, wallet 1, enterprise 2, transfer 2.
            civWxPay.setOnSelectListener {
                if (it) {
                    mPayType = PayTypeEnum.PAY_WX.method
                    mPayParam = 1
                    civWallet.setSelect(false)
                    civEnterprisePay.setSelect(false)
                    civTransferPay.setSelect(false)
                }
            }

            civWallet.setOnSelectListener { select ->
                if (select) {
                    mPayType = PayTypeEnum.PAY_PERSON.method
                    mPayParam = 1
                    civTransferPay.setSelect(false)
                    civWxPay.setSelect(false)
                    civEnterprisePay.setSelect(false)
                }
            }
            civEnterprisePay.setOnSelectListener { select ->
                if (select) {
                    mPayType = PayTypeEnum.PAY_ENTERPRISE.method
                    // 企业支付参数为2
                    mPayParam = 2
                    civWallet.setSelect(false)
                    civTransferPay.setSelect(false)
                    civWxPay.setSelect(false)
                }
            }
            civTransferPay.setOnSelectListener { select ->
                if (select) {
                    mPayType = PayTypeEnum.PAY_TRANSFER.method
                    mPayParam = 2
                    civWallet.setSelect(false)
                    civEnterprisePay.setSelect(false)
                    civWxPay.setSelect(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is true only after a web payment hand-off. Normal resumes skip the status
        // check.
        if (isNeedRefreshState) {
            // 更新状态
            isNeedRefreshState = false
            // The dialog polls the status of mOrderCode. A status of 1 sets RESULT_OK, posts event
            // code 1003 and closes the page.
            RefreshPayStateDialog(mOrderCode){ payStatus ->
                // Only a paid order (1) closes with RESULT_OK; unpaid or a timeout stays here.
                if (payStatus != 1) return@RefreshPayStateDialog showShortToast("订单未支付")
                setResult(RESULT_OK)
                EventBus.getDefault().post(EventMessage<Any?>(1003, null))
                finishPage()
            }.show(supportFragmentManager)

        }
    }


    //  ********************************************* 数据获取 ***********************************************
    // 获取订单支付信息数据
    private fun loadData() {
        // Pay info is always loaded. Order detail is only needed for difference payments, to
        // restrict the options.
        mViewModel.getOrderPayInfo(mOrderId, mEntrance)
        // 获取订单详情
        if (mEntrance == PayEntranceEnum.PAY_TRANSPORTATION_EXPENSES_DIFFERENCES.value) {
            mOrderViewModel.getOrderDetail(mOrderId)
        }
    }


    //  ************************************** 观察数据并更新UI ******************************************

    private fun observerData() {

        // 订单支付信息
        mViewModel.orderPayInfoResult.observe(this) { result ->
            result.handleResult {
                binding.tvTootlePrice.text = it.totalExpenses
                // A null order number becomes an empty string, which the pay button rejects with a
                // toast.
                mOrderCode = it.orderNumber ?: ""

                binding.tvLineName.text = "线路信息：${it.lineName}"
                binding.tvOrderCode.text = "订单号：   ${it.orderNumber}"
                binding.civWallet.setContentText("（余额：￥${it.personalBalance}）")
                binding.civEnterprisePay.setContentText("（余额：￥${it.enterpriseBalance}）")
            }
        }

        // 订单详情数据回调
        mOrderViewModel.orderInfo.observe(this) { result ->
            result.handleNullableResult { orderDetailData ->
                orderDetailData?.let { orderDetail ->
                    when (orderDetail.status?.paymentType) {
                        // The original order's payment type limits the difference payment. A
                        // personal or WeChat order falls back to the wallet with WeChat shown but
                        // unselected. Enterprise and transfer orders keep only their own option.
                        // Any other type leaves the current choice as it is.
                        PayTypeEnum.PAY_PERSON.method, PayTypeEnum.PAY_WX.method -> {
                            binding.civTransferPay.setGone()
                            binding.civEnterprisePay.setGone()
                            binding.civWallet.setSelect(true)
                            binding.civWxPay.setSelect(false)
                            // 个人支付
                            mPayType = PayTypeEnum.PAY_PERSON.method
                            mPayParam = 1
                        }
                        PayTypeEnum.PAY_ENTERPRISE.method -> {
                            binding.civWallet.setGone()
                            binding.civWxPay.setGone()
                            binding.civTransferPay.setGone()
                            // 企业支付
                            binding.civEnterprisePay.setSelect(true)
                            mPayType = PayTypeEnum.PAY_ENTERPRISE.method
                            mPayParam = 2
                        }
                        PayTypeEnum.PAY_TRANSFER.method -> {
                            binding.civWallet.setGone()
                            binding.civWxPay.setGone()
                            binding.civEnterprisePay.setGone()
                            // 银行转账
                            binding.civTransferPay.setSelect(true)
                            mPayType = PayTypeEnum.PAY_TRANSFER.method
                            // Set to 1 here, while the transfer select listener uses 2.
                            mPayParam = 1
                        }
                    }
                }
            }
        }
        // 监听密码设置状态
        lifecycleScope.launch {
            // Collection stops when the page is stopped and restarts each time it is started
            // again, for example after returning from PayPwdActivity or settings.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mSettingsViewModel.payPasswordIsNull.collect { result ->
                    if(mSettingsViewModel.payPasswordIsNull.replayCache.isNotEmpty()){
                        mSettingsViewModel.payPasswordIsNull.replayCache.last().handleResult{
                            // true opens the password screen with a body built from the current
                            // entry, order code and mPayParam. false shows a dialog that opens
                            // SettingsActivity with path 3.
                            if (it) {
                                val intent = Intent(this@CashierActivity, PayPwdActivity::class.java)
                                intent.putExtra("key_pay_body", PayOrderBody(mEntrance, mOrderCode, "", mPayParam) as Serializable)
                                mLauncher.launch(intent)
                            } else {
                                CommonDialog.Builder().setTitle("提示").setContent("未设置支付密码，请先设置支付密码")
                                    .setPositiveCallback {
                                        startActivity(Intent(this@CashierActivity, SettingsActivity::class.java).apply {
                                            putExtra("key_jump_setting_path", 3)
                                        })
                                    }
                                    .show(supportFragmentManager, this@CashierActivity)
                            }
                        }
                        mSettingsViewModel.payPasswordIsNull.resetReplayCache()
                    }else{
                        // With an empty cache, the emitted value itself is handled, using the same
                        // branches as above.
                        result.handleResult {
                            if (it) {
                                val intent = Intent(this@CashierActivity, PayPwdActivity::class.java)
                                intent.putExtra("key_pay_body", PayOrderBody(mEntrance, mOrderCode, "", mPayParam) as Serializable)
                                mLauncher.launch(intent)
                            } else {
                                CommonDialog.Builder().setTitle("提示").setContent("未设置支付密码，请先设置支付密码")
                                    .setPositiveCallback {
                                        startActivity(Intent(this@CashierActivity, SettingsActivity::class.java).apply {
                                            putExtra("key_jump_setting_path", 3)
                                        })
                                    }
                                    .show(supportFragmentManager, this@CashierActivity)
                            }
                        }
                    }
                }
            }
        }


        // 微信支付
        mViewModel.orderWxPayResult.observe(this) { result ->
            result.handleNullableResult {
                Log.e("CashierPay",it?:"")
                // A null URL means no payment page can be opened.
                if (it == null) {
                    showShortToast("支付调用失败，再试一下吧～")
                } else {
                    // WeChat payment loads the URL in the embedded web view and shows loading
                    // until onPageFinished hides it. Any other type here is transfer, which opens
                    // the web activity. Both paths leave isNeedRefreshState set, because
                    // enterWxPay sets it itself.
                    if (mPayType == PayTypeEnum.PAY_WX.method) {
                        this.enterWxPay(it)
                        showLoading()
                    } else {
                        this.isNeedRefreshState = true
                        enterCommonWebActivity(it)
                    }
                }
            }
        }


        // 账户支付
        mViewModel.orderAccountPayResult.observe(this) { result ->
            result.handleResult {
                // Account payment finishes directly with RESULT_OK, without the status dialog or
                // the EventBus post.
                setResult(RESULT_OK)
                showShortToast("支付成功")
                finish()
            }
        }


    }

    //  *******************************************  弹窗 **********************************************


    /**
     * 支付成功确认弹窗
     */
    private fun showPaySucConfirmDialog() {
        CommonDialog.Builder().setTitle("提示").setContent("支付完成")
            .setPositiveCallback {
                EventBus.getDefault().post(EventMessage<Any?>(1003, null))
                finish()
            }
            .show(supportFragmentManager, this)
    }

    // ***********************************************************************************************

    // 发起支付
    private fun pay() {
        // WeChat and transfer request a payment URL. Wallet and enterprise first check the pay
        // password, and the flow collector in observerData continues from there. Any other
        // mPayType does nothing.
        if (mPayType == PayTypeEnum.PAY_WX.method || mPayType == PayTypeEnum.PAY_TRANSFER.method) {
            mViewModel.payOrderByWXOrTransfer(
                WXPayOrderBody(mEntrance, mOrderCode, mPayParam)
            )
        } else if (mPayType == PayTypeEnum.PAY_PERSON.method || mPayType == PayTypeEnum.PAY_ENTERPRISE.method) {
            this.mSettingsViewModel.checkPayPasswordIsNull()
        }
    }

    private fun enterWXCommonWebActivity(url: String){
        val intent = Intent(this, TransferPayWebViewActivity::class.java)
        intent.putExtra("title_name", "支付")
        intent.putExtra("load_data", url)
        mLauncher.launch(intent)
    }

    /**
     * Uses mLauncher, so a RESULT_OK from the web page also closes the cashier. The order code is
     * passed along with the URL.
     */
    internal fun enterCommonWebActivity(url: String) {
        val intent = Intent(this, TransferPayWebViewActivity::class.java)
        intent.putExtra("title_name", "支付")
        intent.putExtra("load_data", url)
        intent.putExtra("key_order_code", mOrderCode)
        mLauncher.launch(intent)
    }

    internal fun enterWxPay(url: String) {
        // Set before loading so the next onResume shows the status dialog.
        this.isNeedRefreshState = true
        // Any earlier instance is torn down first, so repeated pay taps don't leave an older web
        // view running.
        mAgentWeb?.webLifeCycle?.onDestroy()
        // The new web view fills binding.webview. It uses strict security checks, opens other
        // pages directly and intercepts unknown URL schemes, then loads the payment URL.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(
            binding.webview,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        ).useDefaultIndicator().setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setWebView(
                WebView(
                    this
                )
            )
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
            .createAgentWeb().ready().go(url)

    }


    /**
     * H5 标题回调
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        // Only defers to the base class; the title is not used.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * 页面跳转拦截监听
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        // Always returns the base class decision, so loading is left to AgentWeb's default
        // handling.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)

        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Log.e("CashierPay", "onPageStarted--->$url")
            // An exact string match with the transfer page also marks the payment for a status
            // check on the next resume.
            if (H5Api.TRANSFER_PAGE == url) {
                this@CashierActivity.isNeedRefreshState = true
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.e("CashierPay", "onPageFinished--->$url")
            // Pairs with the showLoading call made when the WeChat URL arrived.
            hideLoading()
            super.onPageFinished(view, url)
        }


    }

    /**
     * Back closes the page without setting a result, unless RESULT_OK was already set earlier.
     */
    override fun onBackPressed() {
        finishPage()
    }

    override fun onDestroy() {
        // Releases the embedded web view before the activity is torn down. Clearing the field
        // keeps it from being destroyed twice.
        mAgentWeb?.webLifeCycle?.onDestroy()
        mAgentWeb = null
        super.onDestroy()
    }

    /**
     * Both the title back button and the system back key end up here.
     */
    private fun finishPage() {
        finish()
    }

}
