/*
 * Exercises the payment screens under Robolectric against one in-process backend: cashier, pay
 * password, transfer page, wallet, balance flow, bills, cash-out, bank-card binding and recharge
 * guide. Each test gets a fresh mobile from a counter in the companion, signs in as it, and starts
 * with 300 in account type 1 and the pay password 123456, so the balances asserted are worked from
 * 300. When one screen starts another, the test takes the started intent from the shadow, builds
 * the next activity itself and returns results with receiveResult. Outcomes are checked both on
 * screen and in the backend's orders and accounts.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.BankCard
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.addOrderLine
import cn.selsalia.backend.pay
import cn.selsalia.backend.receivePayment
import cn.selsalia.backend.payAccount
import cn.selsalia.backend.setPayPassword
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.OrderDetailActivity
import cn.selsalia.jsycargoownerclient.pay.adapter.CapitalFlowAdapter
import cn.selsalia.jsycargoownerclient.pay.bean.BankBean
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import cn.selsalia.backend.follow
import cn.selsalia.backend.orderData
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PayJobsTest {
    companion object {
        // One server for the class: RemoteDataSource keeps the host it first read; each test its own user.
        // Its line costs 100 yuan a ton: an order of n tons costs 100 n.
        private val backend by lazy {
            BackendServer.start().apply { addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州市", "上海市", "330100", "310100", 100.0, 0.0, 0.0)) }
        }
        /**
         * JUnit creates one instance per test, and each instance increments this counter while
         * building its mobile.
         */
        private var users = 0
    }

    /**
     * Zero-padded to four digits, so the first instance's mobile ends in 0001 and the second's in
     * 0002.
     */
    private val mobile = "1380000%04d".format(++users)

    @Before
    fun setUp() {
        // MMKV must be initialised before defaultMMKV is used below.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        HostConfig.API_HOST = backend.url
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
        // Credits 300 to account type 1 before each test; the sums asserted below start from this
        // amount.
        backend.payAccount(mobile, 1).book(300.0, "线下充值")
        backend.setPayPassword(mobile, "123456")
    }

    /**
     * Tries up to 100 times, idling the main looper before each check and sleeping 100 ms after
     * each miss, so it waits about ten seconds. On failure it names what it was waiting for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * The pay password field comes from the base library's layout. The tests wait for the result
     * right after setting its text, so typing alone submits it.
     */
    private fun enterPayPassword(activity: Activity, password: String) =
        activity.requireViewById<EditText>(cn.selsalia.baselibrary.R.id.et_verify_code).setText(password)

    /**
     * Reads one int field of the order's status object under the state lock. The !! fails the test
     * if the order does not exist.
     */
    private fun status(id: String, name: String) = synchronized(backend.state) { backend.orderData.orders[id]!!.getAsJsonObject("status").get(name).asInt }

    private fun cashier(orderId: String): CashierActivity =
        Robolectric.buildActivity(CashierActivity::class.java, Intent().putExtra("key_order_id", orderId)).setup().get()

    @Test
    fun cashierPaysAPlacedOrderFromTheWalletWithThePayPassword() {
        // One ton on L1 at 100 a ton gives a total of 100.00.
        val id = backend.addOrder(mobile, "L1", 1.0)
        val cashier = cashier(id)
        val total = cashier.requireViewById<TextView>(R.id.tv_tootle_price)
        waitFor("order info") { total.text.toString() == "100.00" }
        cashier.requireViewById<android.view.View>(R.id.btn_pay).performClick()
        // Robolectric records the started activity but does not launch it, so the password page is
        // built by hand from the recorded intent.
        waitFor("pay password page") { shadowOf(cashier).peekNextStartedActivity() != null }
        val pwdIntent = shadowOf(cashier).nextStartedActivity
        val pwd = Robolectric.buildActivity(PayPwdActivity::class.java, pwdIntent).setup().get()
        enterPayPassword(pwd, "123456")
        waitFor("paid") { pwd.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).resultCode)
        // After a wallet payment with the right password, status is 20, paymentStatus is 3 and
        // paymentType is 3.
        assertEquals(listOf(20, 3, 3), listOf(status(id, "status"), status(id, "paymentStatus"), status(id, "paymentType")))
        // 300 less the 100 order.
        assertEquals(200.0, backend.payAccount(mobile, 1).balance, 0.001)
        // The cashier finishes only once it receives the password page's OK result, which is
        // delivered here by hand.
        shadowOf(cashier).receiveResult(pwdIntent, Activity.RESULT_OK, null)
        assertTrue(cashier.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).resultCode)
    }

    @Test
    fun anUnpaidWeChatOrderIsNotSuccessWhenThePollTimesOut() {
        // 0.6 tons gives 60.00.
        val id = backend.addOrder(mobile, "L1", 0.6)
        val controller = Robolectric.buildActivity(CashierActivity::class.java, Intent().putExtra("key_order_id", id)).setup()
        val cashier = controller.get()
        waitFor("order info") { cashier.requireViewById<TextView>(R.id.tv_tootle_price).text.toString() == "60.00" }
        cashier.requireViewById<android.view.View>(R.id.civ_wx_pay).performClick()
        cashier.requireViewById<android.view.View>(R.id.btn_pay).performClick()
        // Paying by WeChat loads a pay page into the webview container; a child view there shows
        // it was loaded.
        waitFor("pay page") { cashier.requireViewById<android.view.ViewGroup>(R.id.webview).childCount > 0 }
        controller.pause().resume() // back from WeChat
        // Advances the main looper in fourteen one-second steps, sleeping between them so the
        // status checks reach the server. The order is never paid, so the wait ends with the
        // unpaid toast and the cashier stays open.
        repeat(14) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); Thread.sleep(200) }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        assertFalse(cashier.isFinishing)
        // The order still has paymentStatus 1, the same value a new order shows in the
        // wrong-password test.
        assertEquals(1, status(id, "paymentStatus"))
    }

    @Test
    fun aWrongPayPasswordIsRefusedAndCounted() {
        val id = backend.addOrder(mobile, "L1", 1.0)
        // The password page is started directly with a PayOrderBody for this order, skipping the
        // cashier.
        val body = cn.selsalia.jsycargoownerclient.pay.bean.PayOrderBody(1, "JSY$id", "", 1)
        val pwd = Robolectric.buildActivity(PayPwdActivity::class.java, Intent().putExtra("key_pay_body", body)).setup().get()
        enterPayPassword(pwd, "654321")
        val error = pwd.requireViewById<TextView>(R.id.tv_error)
        waitFor("error shown") { error.text.contains("支付密码错误") }
        assertEquals(1, status(id, "paymentStatus"))
        assertFalse(pwd.isFinishing)
        // The backend counts wrong passwords per account id, and one wrong try gives 1.
        assertEquals(1, backend.pay.wrongPasswords[backend.state.accountByMobile(mobile)!!.id])
        // No money moved: the balance is still the 300 from setUp.
        assertEquals(300.0, backend.payAccount(mobile, 1).balance, 0.001)
    }

    @Test
    fun transferPayNamesTheAccountToPayIntoAndReturnsOkOnlyOnceTheOrderIsPaid() {
        // 0.8 tons gives 80.00.
        val id = backend.addOrder(mobile, "L1", 0.8)
        val cashier = cashier(id)
        waitFor("order info") { cashier.requireViewById<TextView>(R.id.tv_tootle_price).text.toString() == "80.00" }
        cashier.requireViewById<android.view.View>(R.id.civ_transfer_pay).performClick()
        cashier.requireViewById<android.view.View>(R.id.btn_pay).performClick()
        waitFor("transfer page") { shadowOf(cashier).peekNextStartedActivity() != null }
        val intent = shadowOf(cashier).nextStartedActivity
        assertEquals(TransferPayWebViewActivity::class.java.name, intent.component?.className)
        // The transfer page is a URL on the backend, fetched here over HTTP so its text can be
        // checked.
        assertTrue(intent.getStringExtra("load_data")!!.startsWith(backend.url))
        // the page names the account to pay into and the amount; the order waits for the transfer
        val page = java.net.URL(intent.getStringExtra("load_data")).readText()
        // The account to pay into is account type 2 of the same mobile.
        assertTrue(page, "收款账号：${backend.payAccount(mobile, 2).number}" in page && "￥80.00" in page)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("key_order_id", id)).setup().get()
        // Choosing transfer already records it as the order's pay way, so the detail screen offers
        // to show the transfer data.
        waitFor("detail") { detail.requireViewById<TextView>(R.id.tv_pay_way).text.toString() == "转账" }
        assertEquals("查看转账信息", detail.requireViewById<TextView>(R.id.btn_pay).text.toString())

        val unpaid = Robolectric.buildActivity(TransferPayWebViewActivity::class.java, intent).setup().get()
        // Leaving before the money has arrived gives RESULT_CANCELED.
        unpaid.onBackPressedDispatcher.onBackPressed()
        waitFor("closed") { unpaid.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).resultCode)

        backend.receivePayment(id, 2) // the bank transfer arrives
        // The last row in account 1's ledger is order type 6 for minus 80.
        assertEquals(listOf(6, -80.0), backend.payAccount(mobile, 1).ledger.map { listOf(it.orderType, it.amount) }.last()) // a row of the bill
        // Built again from the same intent, the page now finds the order paid, shows the pay title
        // and returns RESULT_OK on back.
        val paid = Robolectric.buildActivity(TransferPayWebViewActivity::class.java, intent).setup().get()
        assertEquals("支付", paid.binding.titleView.titleName)
        paid.requireViewById<android.view.View>(cn.selsalia.baselibrary.R.id.iv_title_back).performClick()
        waitFor("closed") { paid.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
    }

    @Test
    fun aTransferPaidOrdersSpecChangeDifferenceIsTransferredToo() {
        // The order is already paid by transfer before any difference exists.
        val id = backend.addOrder(mobile, "L1", 0.8).also { backend.receivePayment(it, 2) }
        // A difference of 40 is put into the follow store directly, under the lock.
        synchronized(backend.state) { backend.follow.priceDifferences[id] = 40.0 }
        // key_entrance 2 opens the cashier for the difference rather than the order total.
        val cashier = Robolectric.buildActivity(CashierActivity::class.java, Intent().putExtra("key_order_id", id).putExtra("key_entrance", 2)).setup().get()
        waitFor("the difference, by transfer only") {
            // The wallet option is hidden, so the difference on a transfer-paid order can only be
            // paid by transfer.
            cashier.requireViewById<TextView>(R.id.tv_tootle_price).text.toString() == "40.00" && cashier.requireViewById<android.view.View>(R.id.civ_wallet).visibility == android.view.View.GONE
        }
        cashier.requireViewById<android.view.View>(R.id.btn_pay).performClick()
        waitFor("transfer page") { shadowOf(cashier).peekNextStartedActivity() != null }
        val page = java.net.URL(shadowOf(cashier).nextStartedActivity.getStringExtra("load_data")).readText()
        assertTrue(page, "￥40.00" in page && "未支付" in page)
        // reviseCargoPaymentStatus is 2 while the transfer is pending and becomes 3 once it is
        // confirmed.
        assertEquals(2, status(id, "reviseCargoPaymentStatus"))
        backend.receivePayment(id, 2) // the platform confirms the difference's transfer
        assertEquals(3, status(id, "reviseCargoPaymentStatus"))
        // 80 already paid plus the 40 difference gives 120.
        assertEquals(120.0, synchronized(backend.state) { backend.orderData.orders[id]!!.getAsJsonObject("price").get("totalExpenses").asDouble }, 0.001)
    }

    @Test
    fun walletShowsTheBalanceAndAnEnterpriseTabForTheAdmin() {
        // Stored before the wallet opens: enterprise auth succeeded and the user is an admin,
        // which gives the wallet its second tab.
        MMKV.defaultMMKV().encode("key_center_info", CenterBean(authStatus = EnterpriseAuthStateEnum.AUTH_SUC.method, isAdmin = true))
        backend.payAccount(mobile, 2).book(1000.0, "线下充值")
        val wallet = Robolectric.buildActivity(WalletActivityV2::class.java).setup().get()
        assertEquals(2, wallet.requireViewById<TabLayout>(R.id.tabLayout).tabCount)
        // Uses findViewById with a safe call because the enterprise page's view may not exist yet.
        // A null text becomes the string null, so the wait keeps going.
        waitFor("enterprise balance") { wallet.findViewById<TextView>(R.id.tv_tootle_price)?.text.toString() == "1000.00" }
    }

    @Test
    fun balanceFlowTabsAndTheMonthlyBill() {
        // A payment of 100 booked on account 1, on top of the 300 credit.
        backend.payAccount(mobile, 1).book(-100.0, "支付运费 JSY00000009")
        val details = Robolectric.buildActivity(BalanceChangeDetailsActivity::class.java, Intent().putExtra("key_account_type", 1)).setup().get()
        // Switches to page 1, the payment tab, without a smooth scroll.
        details.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
        // Collects the payMoney column of each flow fragment that has a view, so the wait passes
        // once any tab shows exactly this one payment.
        fun flows() = details.supportFragmentManager.fragments.filterIsInstance<BalanceChangeFlowFragment>()
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_flow)?.adapter as? CapitalFlowAdapter }
            .map { a -> a.data.map { it.payMoney } }
        waitFor("payment tab") { flows().contains(listOf("-100.00")) }

        val bills = Robolectric.buildActivity(AccountBillListActivity::class.java).setup().get()
        val list = bills.requireViewById<RecyclerView>(R.id.rv_list)
        waitFor("bills") { (list.adapter?.itemCount ?: 0) == 3 } // a month header and two rows
        // View type 11 at position 0 is the month header.
        assertEquals(11, list.adapter!!.getItemViewType(0))
    }

    @Test
    fun cashOutMovesMoneyToTheBoundCardAndRefusesMoreThanTheBalance() {
        // The card is bound directly on the backend account. The screen shows the bank name with
        // the card's last four digits.
        backend.payAccount(mobile, 1).card = BankCard("张三", "6225880000001234", "招商银行")
        val intent = Intent().putExtra("key_cash_out_type", 1).putExtra("key_account_balance", 300.0)
        val cashOut = Robolectric.buildActivity(CashOutActivity::class.java, intent).setup().get()
        waitFor("card") { cashOut.requireViewById<TextView>(R.id.tv_bank_name).text.toString() == "招商银行(1234)" }
        val amount = cashOut.requireViewById<EditText>(R.id.et_cash_out_value)
        // 500 exceeds the balance of 300 passed in the intent.
        amount.setText("500")
        cashOut.requireViewById<android.view.View>(R.id.btn_cash_out).performClick()
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "提现金额不能超过当前余额" }
        // A refused amount starts no password page.
        assertNull(shadowOf(cashOut).nextStartedActivity)

        // a cleared field asks for the amount again instead of sending the one typed before
        amount.setText("50")
        amount.setText("")
        cashOut.requireViewById<android.view.View>(R.id.btn_cash_out).performClick()
        waitFor("asked") { ShadowToast.getTextOfLatestToast() == "请输入提现金额" }
        assertNull(shadowOf(cashOut).nextStartedActivity)

        amount.setText("50")
        cashOut.requireViewById<android.view.View>(R.id.btn_cash_out).performClick()
        waitFor("pay password page") { shadowOf(cashOut).peekNextStartedActivity() != null }
        val pwd = Robolectric.buildActivity(PayPwdActivity::class.java, shadowOf(cashOut).nextStartedActivity).setup().get()
        enterPayPassword(pwd, "123456")
        waitFor("cashed out") { pwd.isFinishing }
        // 300 less the 50 cashed out, and paidToCards records those 50 against the card number.
        assertEquals(250.0, backend.payAccount(mobile, 1).balance, 0.001)
        assertEquals(50.0, backend.payAccount(mobile, 1).paidToCards["6225880000001234"]!!, 0.001)
    }

    @Test
    fun bindBankCardPicksTheBankInSelectBank() {
        val bind = Robolectric.buildActivity(BindBankCardActivity::class.java, Intent().putExtra("key_account_type", 1)).setup().get()
        // These custom views take their text through content.
        bind.requireViewById<cn.selsalia.baselibrary.view.CashOutInformationView>(R.id.item_bank_account).content = "张三"
        bind.requireViewById<cn.selsalia.baselibrary.view.CashOutInformationView>(R.id.item_bank_card_code).content = "6217000000005678"
        // The first child of the bank field opens SelectBankActivity, and its intent is taken from
        // the shadow.
        bind.requireViewById<android.view.ViewGroup>(R.id.item_bank_name).getChildAt(0).performClick()
        val pick = shadowOf(bind).nextStartedActivity
        val select = Robolectric.buildActivity(SelectBankActivity::class.java, pick).setup().get()
        val banks = select.requireViewById<RecyclerView>(R.id.rv_bank)
        // The wait passes once six banks are listed.
        waitFor("banks") { (banks.adapter?.itemCount ?: 0) == 6 }
        select.requireViewById<android.view.ViewGroup>(R.id.item_bank_zhaoshang).getChildAt(0).performClick()
        // Picking this bank puts BankBean with id 1 into the result intent.
        assertEquals(BankBean(1, "招商银行"), shadowOf(select).resultIntent.getSerializableExtra("key_select_bank"))
        // Hands the pick back to the bind screen, just as the system would on return.
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).resultIntent)
        bind.requireViewById<android.view.View>(R.id.btn_bind).performClick()
        waitFor("bound") { bind.isFinishing }
        val card = backend.payAccount(mobile, 1).card!!
        // The card bound on the backend holds the name, the number and the bank that were entered.
        assertEquals(listOf("张三", "6217000000005678", "招商银行"), listOf(card.bankAccountName, card.bankNo, card.bankName))
    }

    @Test
    fun rechargeGuideCopiesTheAccountData() {
        val intent = Intent().putExtra("key_bank_number", "62020000000001").putExtra("key_bank_name", "平台收款银行")
            .putExtra("key_account_name", "某某物流有限公司")
        val guide = Robolectric.buildActivity(GuideRechargeActivity::class.java, intent).setup().get()
        guide.requireViewById<android.view.View>(R.id.btn_copy).performClick()
        // Copy puts the account data on the system clipboard, and its first item must contain the
        // bank number.
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("62020000000001"))
    }
}
