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
import cn.selsalia.backend.PLATFORM_TITLE
import cn.selsalia.backend.addPaidOrder
import cn.selsalia.backend.invoices
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.google.gson.JsonObject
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InvoiceTest {
    companion object {
        private val backend by lazy { BackendServer.start() }
        private var users = 0

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var mobile: String

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        HostConfig.API_HOST = backend.url
        mobile = "1390000%04d".format(++users)
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    /** Runs the main looper until [done], while the requests go to the backend on other threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.texts() = window.decorView.texts()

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
        val id = backend.state.nextId()
        backend.invoices.titles += JsonObject().apply {
            addProperty("id", id); addProperty("category", 1); addProperty("invoiceTitle", name)
            addProperty("socialCreditCode", "91330100MA2X000000"); addProperty("address", "杭州市西湖区文三路1号")
            addProperty("banName", "招商银行"); addProperty("banNo", "6214000011112222"); addProperty("licenseUrl", "${backend.url}files/1/l.png")
            addProperty("userId", backend.state.accountByMobile(mobile)!!.id)
        }
        id
    }

    @Test
    fun homeShowsTheInvoiceableAmountAndOpensItsEntries() {
        backend.addPaidOrder(mobile, "120.50")
        backend.addPaidOrder(mobile, "79.5")
        val home = open(InvoiceHomeActivity::class.java)
        waitFor { home.binding.tvTootlePrice.text.toString() == "200.00" }
        waitFor { "开票记录为空" in home.texts() }

        home.binding.tvApplyInvoice.performClick()
        next(home, InvoiceApplyOrderListActivity::class.java)
        home.binding.rlInvoiceTitle.performClick()
        next(home, InvoiceTitleListActivity::class.java)
        home.binding.tvAllInvoice.performClick()
        next(home, InvoiceRecordListActivity::class.java)
    }

    @Test
    fun editsACompanyTitleFromTheTitleList() {
        val id = savedTitle("杭州某某贸易有限公司")
        val list = open(InvoiceTitleListActivity::class.java)
        waitFor { list.binding.rvInvoice.childCount == 1 }
        assertTrue("统一社会信用代码：91330100MA2X000000" in list.texts())

        list.binding.rvInvoice.getChildAt(0).performClick()
        val edit = next(list, AddInvoiceTitleActivity::class.java)
        waitFor { edit.binding.itemCompanyName.content == "杭州某某贸易有限公司" }
        edit.binding.itemBankCardNumber.setContent("6214000099998888")
        assertTrue(edit.binding.btnCommit.isEnabled)
        edit.binding.btnCommit.performClick()

        waitFor { edit.isFinishing }
        val stored = synchronized(backend.state) { backend.invoices.titles.single { it.get("id").asLong == id } }
        assertEquals("6214000099998888", stored.get("banNo").asString)
    }

    @Test
    fun aTitleWithoutItsTaxNumberIsRefused() {
        val id = savedTitle("杭州某某科技有限公司")
        val edit = open(AddInvoiceTitleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddInvoiceTitleActivity::class.java).putExtra("key_invoice_title_id", id))
        waitFor { edit.binding.itemUnifiedSocialCreditCode.content.isNotEmpty() }
        assertTrue(edit.binding.btnCommit.isEnabled)

        edit.binding.itemUnifiedSocialCreditCode.setContent("")
        assertFalse(edit.binding.btnCommit.isEnabled)
        // the server refuses it too
        val refused = runCatching {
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
        backend.addPaidOrder(mobile, "88.8")
        val chosen = backend.addPaidOrder(mobile, "300")
        val orders = open(InvoiceApplyOrderListActivity::class.java)
        waitFor { orders.binding.rvOrder.adapter?.itemCount == 2 && orders.binding.rvOrder.childCount > 0 }
        // newest first: the second order is the first row
        orders.binding.rvOrder.getChildAt(0).requireViewById<CheckBox>(R.id.cb_select).performClick()
        waitFor { orders.binding.tvSelectMoney.text.toString() == "已选择金额：￥300" }
        orders.binding.btnApply.performClick()

        val form = next(orders, InvoiceApplyActivity::class.java)
        waitFor { PLATFORM_TITLE in form.binding.itemInvoiceBody.texts() }
        form.binding.itemInvoiceTitle.performClick()
        val pickIntent = shadowOf(form).peekNextStartedActivityForResult().intent
        val picker = next(form, InvoiceTitleListActivity::class.java)
        waitFor { picker.binding.rvInvoice.childCount == 1 }
        picker.binding.rvInvoice.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(form).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertTrue("杭州某某供应链有限公司" in form.binding.itemInvoiceTitle.texts())

        form.binding.itemInvoiceType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        form.binding.etEmail.setText("finance@example.cn")
        form.binding.btnApply.performClick()

        waitFor { form.isFinishing }
        val state = next(form, InvoiceApplyStateActivity::class.java)
        val stored = synchronized(backend.state) { backend.invoices.applies.single { it.orders.any { o -> o.id == chosen } } }
        assertEquals(listOf(chosen), stored.orders.map { it.id })
        assertEquals("finance@example.cn", stored.body.get("email").asString)
        assertEquals(1, stored.body.get("type").asInt)
        state.binding.btnInfo.performClick()
        val detail = next(state, InvoiceApplyInfoActivity::class.java)
        waitFor { "￥300.0" in detail.texts() }
    }

    @Test
    fun recordsFilterByStateAndOpenTheDetail() {
        val titleId = savedTitle("杭州某某物流有限公司")
        val orders = listOf(backend.addPaidOrder(mobile, "100"), backend.addPaidOrder(mobile, "50.25"), backend.addPaidOrder(mobile, "10"))
        // two applications, as the form sends them; the first one is issued since
        fun apply(ids: List<String>, type: Int) = java.net.URL("${backend.url}jiashiyun-resource/admin-api/resource/consignorInvoice/save")
            .openConnection().let { it as java.net.HttpURLConnection }.run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", "Bearer ${MMKV.defaultMMKV().decodeString("KEYTOKEN")}")
                val body = JsonObject().apply {
                    add("ordersIds", com.google.gson.Gson().toJsonTree(ids)); addProperty("titleId", titleId); addProperty("type", type)
                    addProperty("email", "a@b.cn"); addProperty("name", "张三"); addProperty("mobile", mobile); addProperty("address", "杭州")
                }
                outputStream.use { it.write(body.toString().toByteArray()) }
                inputStream.readBytes().decodeToString()
            }
        apply(orders.take(2), 1)
        apply(orders.drop(2), 2)
        synchronized(backend.state) { backend.invoices.applies.first().status = 2 }

        val records = open(InvoiceRecordListActivity::class.java)
        waitFor { records.binding.rvFlow.childCount == 2 }
        records.binding.tvInvoiceTypeSelect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val rows = window.contentView.findViewById<RecyclerView>(R.id.rv_sort_mode_list)!!
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "已开票" in it.texts() }.performClick()
        waitFor { records.binding.rvFlow.childCount == 1 && "已开票" in records.texts() }
        assertEquals("已开票", records.binding.tvInvoiceTypeSelect.text.toString())

        records.binding.rvFlow.getChildAt(0).performClick()
        val detail = next(records, InvoiceApplyInfoActivity::class.java)
        waitFor { "￥150.25" in detail.texts() }
        assertTrue("增值税普通发票" in detail.texts())
        val numbers = synchronized(backend.state) { backend.invoices.orders.filter { it.id in orders.take(2) }.map { it.orderNumber } }
        assertEquals(numbers, (detail.binding.rvOrder.adapter as InvoiceOrderNumberAdapter).data)
    }
}
