/*
 * Runs the invoice screens under Robolectric against one BackendServer that every test in the
 * class shares, seeded once with a Hangzhou-to-Shanghai line. Each test signs in a new mobile
 * number, so accounts, wallets, titles and orders from other tests stay apart. Each test seeds
 * what it needs, either through backend helpers or by posting straight to the server's endpoints.
 * Screens are built with open; next takes the intent an activity started last, checks its class
 * and builds that screen. In this way the tests walk the app from order and payment through title
 * editing, applying and the record list, then compare the backend's stored titles and
 * applications.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.PLATFORM_TITLE
import cn.selsalia.backend.Station
import cn.selsalia.backend.addOrderLine
import cn.selsalia.backend.addPaidOrder
import cn.selsalia.backend.invoices
import cn.selsalia.backend.orderData
import cn.selsalia.backend.payAccount
import cn.selsalia.backend.reviewInvoice
import cn.selsalia.backend.setPayPassword
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecsData
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import cn.selsalia.jsycargoownerclient.pay.PayPwdActivity
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InvoiceTest {
    /**
     * The backend starts lazily on first use and is stopped once, after the whole class, so every
     * test shares one server and its seeded line L1.
     */
    companion object {
        // a line at 100 yuan a ton: an order of n tons costs 100 n
        private val backend by lazy {
            BackendServer.start().apply {
                addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州市", "上海市", "330100", "310100", 100.0, 0.0, 0.0,
                    stations = listOf(Station(1, "杭州站", 30.27, 120.15, "张三", "13900000001"), Station(2, "上海站", 31.23, 121.47, "李四", "13900000002"))))
            }
        }
        /**
         * Counts the tests run so far; setUp turns the count into the next mobile number.
         */
        private var users = 0

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var mobile: String

    @Before
    fun setUp() {
        // MMKV is initialised against each test's fresh application before any key is written.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        HostConfig.API_HOST = backend.url
        // For example, the first test gets 13900000001 and the second 13900000002, so no two tests
        // share an account on the shared server.
        mobile = "1390000%04d".format(++users)
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    /** Runs the main looper until [done], while the requests go to the backend on other threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // This only runs tasks that are already due and does not advance the looper clock, so
            // delayed work waits for an explicit idleFor.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Only visible views count: a GONE or INVISIBLE view hides all its texts, so assertions on
     * texts() see only what is on screen.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.texts() = window.decorView.texts()

    /**
     * Builds and shows type with intent, or with a bare intent for type when none is given.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** The activity [from] started last, built and shown. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return open(type, intent)
    }

    /** A company title the user saved earlier (the licence photo goes through OCR, another issue's). */
    private fun savedTitle(name: String): Long = synchronized(backend.state) {
        // The id comes from the server's own counter, so it can't clash with ids the server hands
        // out itself.
        val id = backend.state.nextId()
        backend.invoices.titles += JsonObject().apply {
            addProperty("id", id); addProperty("category", 1); addProperty("invoiceTitle", name)
            addProperty("socialCreditCode", "91330100MA2X000000"); addProperty("address", "杭州市西湖区文三路1号")
            addProperty("banName", "招商银行"); addProperty("banNo", "6214000011112222"); addProperty("licenseUrl", "${backend.url}files/1/l.png")
            // The title belongs to this test's account, so only this test's lists show it.
            addProperty("userId", backend.state.accountByMobile(mobile)!!.id)
        }
        id
    }

    @Test
    fun anOrderPlacedAndPaidInTheAppIsInvoiceable() {
        // Books 500 into the account's wallet, which covers the 180 order, and sets the password
        // the pay screen asks for.
        backend.payAccount(mobile, 1).book(500.0, "线下充值")
        backend.setPayPassword(mobile, "123456")
        // the order form on the line: sender and receiver from the address book, 1.5 t of cargo at 100 a ton
        val line = SpecialLineInfo(carrierId = "C1", carrierName = "顺达物流", lineId = "L1", deliverName = "杭州市", receiveName = "上海市", lineType = 1)
        val create = open(CreateOrderActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity::class.java)
            .putExtra("order_method", 1).putExtra("order_line_info", line))
        // mOrderId is filled in once the form has fetched its order id; the order-number check
        // later uses it.
        waitFor { create.mOrderId != null }
        fun pick(viewId: Int, info: AddressBookInfo) {
            create.binding.abvAddress.findViewById<View>(viewId)!!.performClick()
            // Each address view starts an activity for result, and answering that request with the
            // entry is how the pick reaches the form.
            shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("key_address_book_info", info))
        }
        pick(cn.selsalia.baselibrary.R.id.tv_send_book, AddressBookInfo("文三路1号", "西湖区", "杭州市", "1", 30.28, 120.16, mobile, "王五", "浙江省", "330106"))
        pick(cn.selsalia.baselibrary.R.id.tv_receive_book, AddressBookInfo("南京路2号", "黄浦区", "上海市", "2", 31.24, 121.48, "13700000000", "赵六", "上海市", "310101"))
        // Once the receiver is known, the pickup station shows as 上海站, the line's second station.
        waitFor { create.binding.tvGetAddress.text.toString() == "上海站" }
        // The cargo details reach the form as an EventBus message with code 2001.
        EventBus.getDefault().post(EventMessage(2001, CargoSpecsData("钢材", 10, 1, 1, null, 1.5, null, 1.0,
            listOf(Picture(type = 1, url = "http://files/1.jpg")), null, listOf(CargoSpecification(10, 1, null, 1, 1)), "1")))
        create.binding.etCargoValue.setText("10000") // insured: 30 more
        // Worked example: 1.5 t at 100 a ton is 150, and the 30 of insurance makes it ￥180.0.
        waitFor { create.binding.tvPrice.text.toString() == "￥180.0" }
        create.binding.btnOrder.performClick()
        lateinit var cashierIntent: Intent
        // Started activities are taken one by one until the cashier's intent turns up; the ones
        // before it are dropped.
        waitFor { shadowOf(create).nextStartedActivity?.takeIf { it.component!!.className == CashierActivity::class.java.name }?.also { cashierIntent = it } != null }

        // paid from the wallet with the pay password
        val cashier = open(CashierActivity::class.java, cashierIntent)
        waitFor { cashier.requireViewById<TextView>(R.id.tv_tootle_price).text.toString() == "180.00" }
        // Clears whatever the cashier started while loading, so the next started activity is the
        // one the pay tap opens.
        shadowOf(cashier).clearNextStartedActivities()
        cashier.requireViewById<View>(R.id.btn_pay).performClick()
        waitFor { shadowOf(cashier).peekNextStartedActivity() != null }
        val pwd = next(cashier, PayPwdActivity::class.java)
        pwd.requireViewById<android.widget.EditText>(cn.selsalia.baselibrary.R.id.et_verify_code).setText("123456")
        // Entering all six digits submits the password, and the screen finishing shows that the
        // payment went through.
        waitFor { pwd.isFinishing }

        // invoices: the amount to invoice, the order to choose, and the entries
        val home = open(InvoiceHomeActivity::class.java)
        // The paid 180 is now the amount that can be invoiced, and no invoice has been applied for
        // yet.
        waitFor { home.binding.tvTootlePrice.text.toString() == "180.00" }
        waitFor { "开票记录为空" in home.texts() }
        home.binding.tvApplyInvoice.performClick()
        val orders = next(home, InvoiceApplyOrderListActivity::class.java)
        waitFor { orders.binding.rvOrder.childCount == 1 }
        // The order number shows as "JSY" followed by the id the form got.
        assertTrue("订单号：JSY${create.mOrderId}" in orders.texts())
        home.binding.rlInvoiceTitle.performClick()
        next(home, InvoiceTitleListActivity::class.java)
        home.binding.tvAllInvoice.performClick()
        next(home, InvoiceRecordListActivity::class.java)
    }

    @Test
    fun editsACompanyTitleFromTheTitleList() {
        val id = savedTitle("杭州某某贸易有限公司")
        val list = open(InvoiceTitleListActivity::class.java)
        // One row, which is the title saved above.
        waitFor { list.binding.rvInvoice.childCount == 1 }
        assertTrue("统一社会信用代码：91330100MA2X000000" in list.texts())

        list.binding.rvInvoice.getChildAt(0).performClick()
        val edit = next(list, AddInvoiceTitleActivity::class.java)
        // The fields are filled in from the server once the title loads; editing starts only after
        // that.
        waitFor { edit.binding.itemCompanyName.content == "杭州某某贸易有限公司" }
        edit.binding.itemBankCardNumber.setContent("6214000099998888")
        assertTrue(edit.binding.btnCommit.isEnabled)
        edit.binding.btnCommit.performClick()

        waitFor { edit.isFinishing }
        // The edit replaced the stored title under the same id.
        val stored = synchronized(backend.state) { backend.invoices.titles.single { it.get("id").asLong == id } }
        assertEquals("6214000099998888", stored.get("banNo").asString)
    }

    @Test
    fun aTitleWithoutItsTaxNumberIsRefused() {
        val id = savedTitle("杭州某某科技有限公司")
        val edit = open(AddInvoiceTitleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddInvoiceTitleActivity::class.java).putExtra("key_invoice_title_id", id))
        // Waits for the loaded title before checking that commit is enabled.
        waitFor { edit.binding.itemUnifiedSocialCreditCode.content.isNotEmpty() }
        assertTrue(edit.binding.btnCommit.isEnabled)

        edit.binding.itemUnifiedSocialCreditCode.setContent("")
        // Clearing the credit code disables commit on the screen.
        assertFalse(edit.binding.btnCommit.isEnabled)
        // the server refuses it too
        val refused = runCatching {
            // Posts the title without a socialCreditCode straight to the save endpoint; the
            // refusal comes back as a readable body, and getOrThrow makes any network error fail
            // the test here.
            java.net.URL("${backend.url}jiashiyun-resource/admin-api/resource/invoiceTitle/save").openConnection().let { it as java.net.HttpURLConnection }.run {
                requestMethod = "POST"; doOutput = true
                setRequestProperty("Authorization", "Bearer ${MMKV.defaultMMKV().decodeString("KEYTOKEN")}")
                outputStream.use { it.write("{\"id\":$id,\"invoiceTitle\":\"杭州某某科技有限公司\"}".toByteArray()) }
                inputStream.readBytes().decodeToString()
            }
        }.getOrThrow()
        assertTrue(refused, refused.contains("请输入统一社会信用代码"))
    }

    @Test
    fun appliesForTheChosenPaidOrdersAndSeesTheStatePage() {
        savedTitle("杭州某某供应链有限公司")
        backend.addPaidOrder(mobile, "L1", 0.888)
        // Worked example: 0.888 t at 100 a ton is 88.8 and 3.0 t is 300; only the second order is
        // chosen.
        val chosen = backend.addPaidOrder(mobile, "L1", 3.0)
        val orders = open(InvoiceApplyOrderListActivity::class.java)
        waitFor { orders.binding.rvOrder.adapter?.itemCount == 2 && orders.binding.rvOrder.childCount > 0 }
        // newest first: the second order is the first row
        orders.binding.rvOrder.getChildAt(0).requireViewById<CheckBox>(R.id.cb_select).performClick()
        // Selecting only the 3.0 t order gives ￥300.
        waitFor { orders.binding.tvSelectMoney.text.toString() == "已选择金额：￥300" }
        orders.binding.btnApply.performClick()

        // A default CenterBean is stored before the form opens, so the form treats the user as
        // outside any enterprise and shows the platform title.
        MMKV.defaultMMKV().encode("key_center_info", CenterBean()) // in no enterprise
        val form = next(orders, InvoiceApplyActivity::class.java)
        waitFor { PLATFORM_TITLE in form.binding.itemInvoiceBody.texts() }
        form.binding.itemInvoiceType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        form.binding.itemInvoiceTitle.performClick()
        // The request intent is peeked at before next consumes it, because the result has to be
        // delivered against that same request.
        val pickIntent = shadowOf(form).peekNextStartedActivityForResult().intent
        val picker = next(form, InvoiceTitleListActivity::class.java)
        waitFor { picker.binding.rvInvoice.childCount == 1 }
        picker.binding.rvInvoice.getChildAt(0).performClick()
        // Tapping a row finishes the picker with the title as its result, which is then passed
        // back to the form.
        assertTrue(picker.isFinishing)
        shadowOf(form).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertTrue("杭州某某供应链有限公司" in form.binding.itemInvoiceTitle.texts())
        assertTrue("a special invoice for a company asks for its papers", form.binding.clUpload.isShown)

        form.binding.itemInvoiceType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // an email typed and cleared again is asked for, not sent empty
        form.binding.etEmail.setText("f")
        form.binding.etEmail.setText("")
        form.binding.btnApply.performClick()
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the button takes one tap in two seconds
        form.binding.etEmail.setText("finance@example.cn")
        form.binding.btnApply.performClick()

        waitFor { form.isFinishing }
        val state = next(form, InvoiceApplyStateActivity::class.java)
        // Only the chosen order went into the application, together with the email and type from
        // the form.
        val stored = synchronized(backend.state) { backend.invoices.applies.single { chosen in it.orderIds } }
        assertEquals(listOf(chosen), stored.orderIds)
        assertEquals("finance@example.cn", stored.body.get("email").asString)
        assertEquals(1, stored.body.get("type").asInt)
        state.binding.btnInfo.performClick()
        val detail = next(state, InvoiceApplyInfoActivity::class.java)
        // The detail shows the 300 of the single order.
        waitFor { "￥300.0" in detail.texts() }
    }

    @Test
    fun recordsFilterByStateAndOpenTheDetail() {
        val titleId = savedTitle("杭州某某物流有限公司")
        // Worked example: 1.0, 0.5025 and 0.1 t at 100 a ton cost 100, 50.25 and 10.
        val orders = listOf(backend.addPaidOrder(mobile, "L1", 1.0), backend.addPaidOrder(mobile, "L1", 0.5025), backend.addPaidOrder(mobile, "L1", 0.1))
        // two applications, as the form sends them; the first one is issued since
        fun apply(ids: List<String>, type: Int) = java.net.URL("${backend.url}jiashiyun-resource/admin-api/resource/consignorInvoice/save")
            .openConnection().let { it as java.net.HttpURLConnection }.run {
                // Posts one application as JSON under this account's token and returns the
                // response text.
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", "Bearer ${MMKV.defaultMMKV().decodeString("KEYTOKEN")}")
                val body = JsonObject().apply {
                    add("ordersIds", com.google.gson.Gson().toJsonTree(ids)); addProperty("titleId", titleId); addProperty("type", type)
                    addProperty("email", "a@b.cn"); addProperty("name", "张三"); addProperty("mobile", mobile); addProperty("address", "杭州")
                }
                outputStream.use { it.write(body.toString().toByteArray()) }
                inputStream.readBytes().decodeToString()
            }
        // The first two orders go in as type 1 and the third as type 2.
        apply(orders.take(2), 1)
        apply(orders.drop(2), 2)
        // The first stored application, the type 1 one, is reviewed to status 2.
        backend.reviewInvoice(synchronized(backend.state) { backend.invoices.applies.first().id }, 2)

        val records = open(InvoiceRecordListActivity::class.java)
        // Both applications are listed before any filter is applied.
        waitFor { records.binding.rvFlow.childCount == 2 }
        records.binding.tvInvoiceTypeSelect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val rows = window.contentView.findViewById<RecyclerView>(R.id.rv_sort_mode_list)!!
        // measure(0, 0) is unspecified in both directions, so every popup row gets laid out and
        // can be searched by its text.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "已开票" in it.texts() }.performClick()
        // Filtering to "已开票" leaves only the issued application.
        waitFor { records.binding.rvFlow.childCount == 1 && "已开票" in records.texts() }
        assertEquals("已开票", records.binding.tvInvoiceTypeSelect.text.toString())

        records.binding.rvFlow.getChildAt(0).performClick()
        val detail = next(records, InvoiceApplyInfoActivity::class.java)
        // Worked example: 100 + 50.25 = 150.25 for the two orders in the issued application.
        waitFor { "￥150.25" in detail.texts() }
        assertTrue("增值税普通发票" in detail.texts())
        // The number shown is the application id zero-padded to eight digits, so an id of 42 shows
        // as 00000042.
        assertTrue(synchronized(backend.state) { "%08d".format(backend.invoices.applies.first().id) } in detail.texts()) // its number
        // The detail lists the order numbers of exactly the first two orders, in the order they
        // were sent.
        val numbers = synchronized(backend.state) { orders.take(2).map { backend.orderData.orders.getValue(it).get("orderNumber").asString } }
        assertEquals(numbers, (detail.binding.rvOrder.adapter as InvoiceOrderNumberAdapter).data)
    }
}
