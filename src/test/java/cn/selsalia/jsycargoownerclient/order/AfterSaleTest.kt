/*
 * Drives the order after-sale screens: exception reports, claims, the evaluation list and rating.
 * All run against one BackendServer shared by the class, started on first use with the single
 * order line L1 that every test order uses. Each test signs in its own mobile and creates a paid
 * order moved to a chosen status. It then builds each activity from the intent the previous screen
 * started, polling with waitFor while requests complete. pickPhotos taps the add tile until the
 * picker starts, hands temp files to the selector's result listener, and waits for the grid to
 * grow. Assertions read both view text and the backend's stored after-sale data.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.addOrderLine
import cn.selsalia.backend.afterSaleData
import cn.selsalia.backend.processAbnormal
import cn.selsalia.backend.receivePayment
import cn.selsalia.backend.recordOrderEvent
import cn.selsalia.backend.reviewClaim
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.CenterFragment
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateActivity
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateDetailActivity
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateListActivity
import cn.selsalia.jsycargoownerclient.order.exception.ExceptionDetailActivity
import cn.selsalia.jsycargoownerclient.order.exception.ExceptionInfoListActivity
import cn.selsalia.jsycargoownerclient.order.exception.ExceptionReportActivity
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.ApplySettlementOfClaimActivity
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.SettlementOfClaimDetailActivity
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.SettlementOfClaimListActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AfterSaleTest {
    companion object {
        /**
         * The lazy start runs once, so the order line is added only once; its id L1 is what
         * addOrder references.
         */
        private val backend by lazy {
            BackendServer.start().apply { addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州", "上海", "330100", "310100", 120.0, 0.0, 0.0)) }
        }
        private var users = 0
    }

    /**
     * %04d pads the counter, so the first test signs in 13900000001 and each test gets its own
     * account.
     */
    private val mobile = "1390000%04d".format(++users)

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        HostConfig.API_HOST = backend.url
        // MMKV is initialized before the token is written, and the host is set before the sign-in
        // runs against it.
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    /**
     * Polls up to 100 times, 100 ms apart, for about 10 s, idling the main looper first each time;
     * it throws an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out: $what")
    }

    /** An order this test's user placed and paid, moved on to [status]; its id. */
    private fun addOrder(status: Int): String = backend.addOrder(mobile, "L1", 2.5, "机床").also {
        // Payment is recorded before the status event, and the event then moves the order to the
        // requested status.
        backend.receivePayment(it)
        backend.recordOrderEvent(it, status, null, "运输中")
    }

    /**
     * Collects, depth first, the text of every shown TextView, which includes EditTexts and
     * Buttons. A row with a visible title and a hidden label yields only the title, so a text
     * found here is really on screen.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * Waits until the position has a bound view holder, then returns that holder's item view.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the grid's add tile and picks [count] photos in the gallery; waits for their upload. */
    private fun pickPhotos(grid: RecyclerView, count: Int) {
        // The tap goes to the last tile, at position before - 1, which the helper treats as the
        // add tile.
        val before = grid.adapter!!.itemCount
        val activity = shadowOf(grid.context as Activity)
        // the gallery ignores taps within 600 ms of its last one, by the clock that idleFor moves
        repeat(10) {
            // Taps only while no activity has been started, up to 10 times. The clock moves 1 s
            // before each tap, which is more than the 600 ms the gallery ignores.
            if (activity.peekNextStartedActivity() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // Taps the upload view inside the tile if it has one, otherwise the whole tile.
                grid.row(before - 1).let { it.findViewById<View>(R.id.tv_picture_upload) ?: it }.performClick()
            }
        }
        // Consumes the picker's intent so that later nextStartedActivity calls return the next
        // screen's intent.
        activity.nextStartedActivity
        val photos = (1..count).map {
            // Each photo is a real temp file with three bytes, so the upload has content to send.
            LocalMedia().apply { realPath = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }
        }
        // Invokes the selector's result listener directly with the chosen media, as the gallery
        // would on returning.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(photos))
        // With only the add tile present, before is 1, and picking two photos must grow the grid
        // to 3.
        waitFor("upload") { grid.adapter!!.itemCount == before + count }
    }

    @Test
    fun anExceptionIsReportedWithPhotosListedAndOpenedWithItsRecords() {
        val orderId = addOrder(40)
        // Gson builds an OrderInfo holding only the id and status 40, enough for the list screen's
        // key_order_info extra.
        val order = Gson().fromJson("""{"id":"$orderId","status":{"status":40}}""", OrderInfo::class.java)
        val list = Robolectric.buildActivity(ExceptionInfoListActivity::class.java, Intent().putExtra("key_order_info", order)).setup().get()
        waitFor("empty list") { "暂无异常信息" in texts(list.window.decorView) }
        assertTrue(list.requireViewById<View>(R.id.btn_exception).isShown)
        list.requireViewById<View>(R.id.btn_exception).performClick()
        // The intent is kept so that the report's result can later be delivered back for it.
        val reportIntent = shadowOf(list).nextStartedActivity
        val report = Robolectric.buildActivity(ExceptionReportActivity::class.java, reportIntent).setup().get()
        report.requireViewById<EditText>(R.id.et_content).setText("外包装破损")
        pickPhotos(report.requireViewById(R.id.rv_picture), 2)
        report.requireViewById<View>(R.id.btn_submit).performClick()
        waitFor("reported") { report.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        // single fails if the backend holds any other exception report, so no other test in this
        // class may store one.
        val stored = backend.afterSaleData.abnormals.values.single()
        assertEquals(orderId, stored["orderId"])
        // Both picked photos must be stored on the report.
        assertEquals(2, (stored["pictures"] as com.google.gson.JsonArray).size())

        // Hands RESULT_OK back to the list, as returning from the report would; the list answers
        // by reloading.
        shadowOf(list).receiveResult(reportIntent, Activity.RESULT_OK, null)
        val rows = list.requireViewById<RecyclerView>(R.id.rv_list)
        waitFor("reported row") { texts(rows.row(0)).containsAll(listOf("外包装破损", "待处理")) }
        val row = rows.row(0)
        // one exception waiting: no second report
        assertFalse(list.requireViewById<View>(R.id.btn_exception).isShown)

        // Processes the report on the backend with a note, so the detail opened next shows a
        // handled state and a record.
        backend.processAbnormal(stored["id"] as Int, "已联系司机核实", false)
        row.performClick()
        val detail = Robolectric.buildActivity(ExceptionDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor("detail") { detail.requireViewById<TextView>(R.id.tv_content).text.toString() == "外包装破损" }
        assertEquals("处理中", detail.requireViewById<TextView>(R.id.tv_state).text.toString())
        val records = detail.requireViewById<RecyclerView>(R.id.rv_record)
        // The note appears in the record at position 1.
        assertTrue("已联系司机核实" in texts(records.row(1)))
    }

    @Test
    fun anExceptionWithoutContentIsNotSent() {
        val orderId = addOrder(40)
        // This screen is opened directly with key_order_id, without going through the list.
        val report = Robolectric.buildActivity(ExceptionReportActivity::class.java, Intent().putExtra("key_order_id", orderId)).setup().get()
        report.requireViewById<View>(R.id.btn_submit).performClick()
        // The toast is checked right after idling, and nothing is stored for this order.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入异常内容", ShadowToast.getTextOfLatestToast())
        assertFalse(report.isFinishing)
        assertTrue(backend.afterSaleData.abnormals.values.none { it["orderId"] == orderId })
    }

    @Test
    fun aClaimIsAppliedWithAmountReasonAndPhotosAndShowsItsState() {
        val orderId = addOrder(80)
        val list = Robolectric.buildActivity(SettlementOfClaimListActivity::class.java, Intent().putExtra("key_order_id", orderId)).setup().get()
        val bottom = list.requireViewById<View>(R.id.btn_apply)
        // Before any claim, the apply button shows together with the empty text.
        waitFor("apply open") { bottom.isShown && "暂无理赔信息" in texts(list.window.decorView) }
        list.requireViewById<View>(R.id.btn_apply).performClick()
        val applyIntent = shadowOf(list).nextStartedActivity
        val apply = Robolectric.buildActivity(ApplySettlementOfClaimActivity::class.java, applyIntent).setup().get()
        apply.requireViewById<EditText>(R.id.et_amount).setText("500")
        apply.requireViewById<EditText>(R.id.et_content).setText("货物受潮")
        pickPhotos(apply.requireViewById(R.id.rv_picture), 1)
        apply.requireViewById<View>(R.id.btn_submit).performClick()
        waitFor("applied") { apply.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)
        val claim = backend.afterSaleData.claims.values.single { it["orderId"] == orderId }
        // The typed 500 is stored as the number 500.0.
        assertEquals(500.0, claim["applyForAmount"])
        assertEquals(1, (claim["applyForProfile"] as List<*>).size)

        shadowOf(list).receiveResult(applyIntent, Activity.RESULT_OK, null)
        val rows = list.requireViewById<RecyclerView>(R.id.rv_list)
        waitFor("claim row") { texts(rows.row(0)).containsAll(listOf("货物受潮", "待审核")) }
        val row = rows.row(0)
        // Once a claim is pending, the apply button hides.
        waitFor("apply closed") { !bottom.isShown }

        // The review sets an agreed amount of 450. The detail formats both amounts to two
        // decimals, ¥500.00 and ¥450.00.
        backend.reviewClaim(claim["id"] as Long, 450.0, null)
        row.performClick()
        val detail = Robolectric.buildActivity(SettlementOfClaimDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val state = detail.requireViewById<TextView>(R.id.tv_state)
        waitFor("detail") { state.text.toString() == "待赔付" }
        assertEquals("申请理赔金额：¥500.00", detail.requireViewById<TextView>(R.id.tv_apply_amount).text.toString())
        assertEquals("协定理赔金额：¥450.00", detail.requireViewById<TextView>(R.id.tv_actual_amount).text.toString())
    }

    /** [token]'s account evaluates order [number] as its sender (1) or receiver (2), as the rating screen sends it. */
    private fun evaluate(token: String, number: String, type: Int, level: Int) {
        // Posts the evaluation straight to the endpoint with a bearer token, to seed evaluations
        // without going through the rating screen.
        val connection = URL(backend.url + "jiashiyun-order/admin-api/orders/addOrdersEvaluate").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        // describe is built from the level, so level 1 gives 评价1, which the detail check below
        // expects.
        connection.outputStream.use { it.write("""{"orderNumber":"$number","type":$type,"evaluate":$level,"describe":"评价$level"}""".toByteArray()) }
        // Reading the input stream sends the request; the body must begin with code 0.
        assertTrue(connection.inputStream.reader().readText().startsWith("""{"code":0"""))
    }

    @Test
    fun eachEvaluationTabListsItsOwnTypeAndTheDetailShowsOne() {
        // This is the token stored for this test's user in setUp.
        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN")!!
        val sent = addOrder(80)
        evaluate(token, "JSY$sent", 1, 5)
        val received = addOrder(80)
        evaluate(token, "JSY$received", 2, 3)
        // A second account, signed in with another mobile, evaluates this user's first order, so
        // each tab must list exactly one evaluation.
        evaluate(backend.signIn("13911112222"), "JSY$sent", 2, 1)

        // the mine tab's 我的评价 opens the list
        val mine = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // CenterFragment is hosted in a plain FragmentActivity so that its service list can be
        // tapped.
        mine.supportFragmentManager.beginTransaction().add(android.R.id.content, CenterFragment()).commitNow()
        val services = mine.requireViewById<RecyclerView>(R.id.rv_service)
        // A 5000 px tall layout is forced on each poll so that the item at position 4 gets a view
        // holder.
        waitFor("my services") { services.measure(0, 0); services.layout(0, 0, 1080, 5000); services.findViewHolderForAdapterPosition(4) != null }
        services.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val activity = Robolectric.buildActivity(EvaluateListActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val tabs = activity.requireViewById<TabLayout>(R.id.tabLayout)
        lateinit var rows: RecyclerView
        // Each triple holds a tab index, the expected order number and the stars; tab i matches
        // the fragment whose flow_type is i + 1, so tab 0 expects JSY$sent with 5 stars.
        listOf(Triple(0, "JSY$sent", 5f), Triple(1, "JSY$received", 3f), Triple(2, "JSY$sent", 1f)).forEach { (tab, number, stars) ->
            tabs.getTabAt(tab)!!.select()
            waitFor("tab $tab") {
                // Returning false from the wait keeps polling until the tab's fragment and view
                // exist.
                rows = activity.supportFragmentManager.fragments.firstOrNull { it.arguments?.getInt("flow_type") == tab + 1 }
                    ?.view?.findViewById(R.id.rv_flow) ?: return@waitFor false
                rows.adapter!!.itemCount > 0
            }
            // Exactly one row is allowed per tab, which shows the tabs filter by type.
            assertEquals(1, rows.adapter!!.itemCount)
            val row = rows.row(0)
            assertEquals("订单号：$number", row.requireViewById<TextView>(R.id.tv_order_number).text.toString())
            assertEquals(stars, row.requireViewById<RatingBar>(R.id.rb_score).rating)
        }

        // the received evaluation opens as it was given
        rows.row(0).performClick()
        // rows still refers to the last tab's list, so the detail opened is the level-1 evaluation
        // of JSY$sent.
        val detail = Robolectric.buildActivity(EvaluateDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val note = detail.requireViewById<TextView>(R.id.tv_note)
        waitFor("detail") { note.text.toString() == "评价1" }
        assertEquals(1f, detail.requireViewById<RatingBar>(R.id.rb_score).rating)
        assertEquals("订单号：JSY$sent", detail.requireViewById<TextView>(R.id.tv_order_number).text.toString())
        // The line text comes from order line L1's origin and destination.
        assertEquals("杭州 -> 上海", detail.requireViewById<TextView>(R.id.tv_line_info).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun anOrderIsRatedWithTheChosenLevelTextAndPhotos() {
        val orderId = addOrder(80)
        // The value of query_type is what the stored evaluation's type must match.
        val intent = Intent().putExtra("key_order_id", orderId).putExtra("query_type", 1)
        val activity = Robolectric.buildActivity(EvaluateActivity::class.java, intent).setup().get()
        waitFor("order") { activity.requireViewById<TextView>(R.id.tv_order_number).text.toString() == "订单号：JSY$orderId" }
        // without a chosen level nothing is sent
        activity.requireViewById<View>(R.id.btn_apply).performClick()
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.afterSaleData.evaluates.none { it["orderNumber"] == "JSY$orderId" })
        // Tapping this level view is what picks the level; the stored evaluation then holds 3.
        activity.requireViewById<View>(R.id.tv_cargo_owner_medium).performClick()
        activity.requireViewById<EditText>(R.id.et_consult).setText("司机很准时")
        pickPhotos(activity.requireViewById(R.id.rv_picture), 2)
        activity.requireViewById<View>(R.id.btn_apply).performClick()
        waitFor("rated") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stored = backend.afterSaleData.evaluates.single { it["orderNumber"] == "JSY$orderId" }
        // Four values are compared in one list: level 3, type 1 taken from query_type, the typed
        // text, and two stored images.
        assertEquals(listOf(3, 1, "司机很准时", 2), listOf(stored["evaluate"], stored["type"], stored["describe"], (stored["imgUrl"] as List<*>).size))
    }
}
