/*
 * Drives the order-creation screens under Robolectric against a real in-process HTTP backend
 * started once for the class. The backend holds one line with two stations and a signed-in
 * shipper. Each test builds an activity and plays the user's taps and the results other screens
 * would send back. It then polls the main looper until the network answers arrive, and checks the
 * screen or the order the backend stored. The first two tests check the totals each way of
 * ordering produces. The third checks what the cargo-specs screen posts back over EventBus.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.Station
import cn.selsalia.backend.addOrderLine
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.backend.orderData
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecsData
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.dialog.SelectPickupTimeDialogV2
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// the base application sets what the screens use, without CargoApplication's SDK setup
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CreateOrderTest {
    /**
     * Both members are static, so every test in the class shares one backend, and it is stopped
     * once after the last test.
     */
    companion object {
        /**
         * The lazy start means the server comes up on the first setUp, when backend.url is first
         * read.
         */
        private val backend by lazy {
            BackendServer.start().apply {
                // The line's three rates (100.0, 50.0, 5.0) are what the price comments below
                // multiply: 2 t × 100 = 200, 3 m³ × 50 = 150, 10 pieces × 5 = 50. The two stations
                // are the ones that the sender's and receiver's coordinates resolve to.
                addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州", "上海", "330100", "310100", 100.0, 50.0, 5.0,
                    stations = listOf(Station(1, "杭州站", 30.27, 120.15, "张三", "13900000001"),
                        Station(2, "上海站", 31.23, 121.47, "李四", "13900000002"))))
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Runs before each test, so the host and token are set before any activity is built and starts
     * calling the backend.
     */
    @Before
    fun setUp() {
        // Points the app's network layer at the test server. This must happen before an activity
        // issues its first request.
        HostConfig.API_HOST = backend.url
        // MMKV must be initialised before defaultMMKV() is used on the next line.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Stores a token the backend issued for this mobile number under the key the app reads, so
        // requests are made as this user.
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800003333"))
    }

    /**
     * Polls until done() is true, idling the main looper so posted callbacks and network results
     * reach the views. The backend answers on other threads, hence the short sleep between rounds.
     * After about 10 s it fails with IllegalStateException. The condition is checked before each
     * idle, so an already-true condition returns without idling.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Ordering from a chosen line (order_method 1). The form refuses to submit until each required
     * part is filled, and the total changes as insurance and door pickup are added.
     */
    @Test
    fun createsAnOrderOnTheChosenLineWithItsPriceAndOpensTheCashier() {
        val line = SpecialLineInfo(carrierId = "C1", carrierName = "顺达物流", lineId = "L1", deliverName = "杭州",
            receiveName = "上海", getGoodsServe = true, sendGoodsServe = true, lineType = 1)
        // setup() runs the activity through create, start and resume. The extras tell it the order
        // method and the line the user picked.
        val activity = Robolectric.buildActivity(CreateOrderActivity::class.java,
            Intent().putExtra("order_method", 1).putExtra("order_line_info", line)).setup().get()
        // The activity fetches an order id from the backend on start. Later checks read the stored
        // order by this id.
        waitFor { activity.mOrderId != null }
        // An empty form is submitted first. The earliest validation message is the one asking for
        // the sender's address.
        activity.binding.btnOrder.performClick()
        assertEquals("请填写发货地址", ShadowToast.getTextOfLatestToast())

        // sender and receiver from the address book; the nearest stations are filled in
        fun pick(viewId: Int, info: AddressBookInfo) {
            // Taps the address-book button inside the address view. Then it answers the request
            // Robolectric recorded with RESULT_OK and the chosen address, as the address book
            // screen would.
            activity.binding.abvAddress.findViewById<View>(viewId)!!.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("key_address_book_info", info))
        }
        pick(cn.selsalia.baselibrary.R.id.tv_send_book, AddressBookInfo("西湖区文三路1号", "西湖区", "杭州市", "1", 30.28, 120.16, "13800003333", "王五", "浙江省", "330106"))
        // The sender at 30.28, 120.16 is nearest to the first station at 30.27, 120.15. The lookup
        // is asynchronous, so the test waits for the label.
        waitFor { activity.binding.tvSendValue.text.toString() == "杭州站" }
        pick(cn.selsalia.baselibrary.R.id.tv_receive_book, AddressBookInfo("黄浦区南京路2号", "黄浦区", "上海市", "2", 31.24, 121.48, "13700000000", "赵六", "上海市", "310101"))
        // Likewise the receiver at 31.24, 121.48 resolves to the second station.
        waitFor { activity.binding.tvGetAddress.text.toString() == "上海站" }
        // With both addresses set, validation moves on to the cargo name.
        activity.binding.btnOrder.performClick()
        assertEquals("请填写货物名称", ShadowToast.getTextOfLatestToast())

        // the cargo as the specs screen hands it back: 2 t, 3 m³, 10 pieces; line price max(200, 150, 50)
        EventBus.getDefault().post(EventMessage(2001, CargoSpecsData("钢材", 10, 1, 1, null, 2.0, null, 3.0,
            listOf(Picture(type = 1, url = "http://files/1.jpg")), null, listOf(CargoSpecification(10, 1, null, 1, 1)), "1")))
        // Event code 2001 with a CargoSpecsData is what GoodSpecsActivity posts on confirm, as the
        // third test shows. Posting it directly stands in for opening that screen.
        assertTrue(activity.binding.switchReceipt.isChecked) // insurance starts on, as the order does
        activity.binding.etCargoValue.setText("10000") // premium 30
        // The line price is max(200, 150, 50) = 200, plus the 30 premium on a declared value of
        // 10000, giving 230.0. Both come from the backend, so the test waits.
        waitFor { activity.binding.tvPrice.text.toString() == "￥230.0" }
        // door pickup: the fee from the sender to the nearest station, at least 20
        activity.binding.rbPickUpDoor.performClick()
        // Choosing door pickup relabels the sender row from the station to an expected pickup
        // time.
        assertEquals("期望取货时间", activity.binding.tvSendName.text.toString())
        activity.binding.clSendSelf.performClick()
        // Idling lets the dialog fragment commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one pickup-time dialog is open.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SelectPickupTimeDialogV2>().single()
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.cl_time)!!.performClick() // "随时可以"
        assertTrue(activity.binding.tvSendValue.text.endsWith("随时可以"))
        // Door pickup adds 20 to the 230 above, giving 250.0.
        waitFor { activity.binding.tvPrice.text.toString() == "￥250.0" }
        activity.binding.etNote.setText("易碎")
        // The counter shows typed characters against a limit of 100. Two characters have been
        // typed.
        assertEquals("2/100", activity.binding.tvInputNum.text.toString())

        // Every required part is now filled, so submitting succeeds and leads to the cashier.
        activity.binding.btnOrder.performClick()
        // generateSequence drains the started-activity queue until it returns null, so the cashier
        // is found even if other screens were started before it. The queue is re-read on each poll
        // until the cashier appears.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component!!.className == CashierActivity::class.java.name } }
        // The backend's order map is read while holding its state object, which the server threads
        // also use.
        val order = synchronized(backend.state) { backend.orderData.orders.getValue(activity.mOrderId!!) }
        // The stored order carries status 10, the total shown on screen, the remark and
        // pickingMethod 2 for door pickup.
        assertEquals(10, order.getAsJsonObject("status").get("status").asInt)
        assertEquals(250.0, order.getAsJsonObject("price").get("totalExpenses").asDouble, 0.0)
        assertEquals("易碎", order.get("serviceRemarks").asString)
        assertEquals(2, order.getAsJsonObject("transport").get("pickingMethod").asInt)
    }

    /**
     * One-key ordering (order_method 2) starts from two addresses and no line. The shipper picks a
     * carrier line on the next screen, and the order is priced there.
     */
    @Test
    fun oneKeyOrderChoosesACarrierLineForTheCargoThenPays() {
        val send = AddressBookInfo("西湖区文三路1号", "西湖区", "杭州市", "1", 30.28, 120.16, "13800003333", "王五", "浙江省", "330106")
        val receive = AddressBookInfo("黄浦区南京路2号", "黄浦区", "上海市", "2", 31.24, 121.48, "13700000000", "赵六", "上海市", "310101")
        // The addresses arrive as extras, so no address-book round trip is needed.
        val create = Robolectric.buildActivity(CreateOrderActivity::class.java, Intent().putExtra("order_method", 2)
            .putExtra("key_send_city", send).putExtra("key_receive_city", receive)).setup().get()
        waitFor { create.mOrderId != null }
        // The same cargo as the first test, so the line price is again 200.
        EventBus.getDefault().post(EventMessage(2001, CargoSpecsData("钢材", 10, 1, 1, null, 2.0, null, 3.0,
            listOf(Picture(type = 1, url = "http://files/1.jpg")), null, listOf(CargoSpecification(10, 1, null, 1, 1)), "1")))
        create.binding.etCargoValue.setText("10000")
        assertTrue("pickup and delivery are chosen in one-key mode too", create.binding.rgGetGoodMethod.isShown && create.binding.rgDeliveryMethod.isShown)
        // In this mode the button opens the carrier selection screen instead of submitting the
        // order.
        create.binding.btnNext.performClick()
        val next = shadowOf(create).nextStartedActivity
        assertEquals(SelectCompanyOrderActivity::class.java.name, next.component!!.className)

        // The selection screen is built from the very intent the form started, so it sees the same
        // extras.
        val select = Robolectric.buildActivity(SelectCompanyOrderActivity::class.java, next).setup().get()
        val list = select.binding.rvLines
        // The line list comes from the backend, so the test waits until at least one row is bound.
        waitFor { list.adapter!!.itemCount > 0 }
        // Measuring and laying out the RecyclerView creates view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_order)!!.performClick()
        // The also block asserts on the first activity started, and the wait ends once one has
        // been started.
        waitFor { shadowOf(select).nextStartedActivity?.also { assertEquals(CashierActivity::class.java.name, it.component!!.className) } != null }
        val order = synchronized(backend.state) { backend.orderData.orders.getValue(create.mOrderId!!) }
        // orderingMethod 2 marks the one-key path. The total is 200 + 30 = 230.0, with no pickup
        // fee added.
        assertEquals(2, order.getAsJsonObject("status").get("orderingMethod").asInt)
        assertEquals("L1", order.getAsJsonObject("carrier").get("lineId").asString)
        assertEquals(230.0, order.getAsJsonObject("price").get("totalExpenses").asDouble, 0.0)
    }

    /**
     * The specs screen edits a copy of the order's cargo and posts the result back through
     * EventBus. The checks cover the quantity dialog, the weight-unit list and removing one of
     * three size rows.
     */
    @Test
    fun cargoSpecsRowsQuantityAndWeightUnitReturnToTheOrder() {
        val specs = CargoSpecsData("钢材", 10, 1, 1, null, 2.0, null, 3.0, listOf(Picture(type = 1, url = "http://files/1.jpg")), null,
            listOf(CargoSpecification(1, 10, null, 10, 10), CargoSpecification(2, 20, null, 20, 20), CargoSpecification(3, 30, null, 30, 30)), "1")
        // The screen starts from the cargo passed in the intent, which includes three size rows.
        val activity = Robolectric.buildActivity(GoodSpecsActivity::class.java,
            Intent().putExtra("key_order_cargo_spec_info", specs)).setup().get()
        val events = ArrayList<CargoSpecsData>()
        // A throwaway subscriber collects only code-2001 messages. EventBus's default POSTING mode
        // delivers on the posting thread, so the list is filled by the time the confirm click
        // returns.
        val subscriber = object { @org.greenrobot.eventbus.Subscribe fun on(m: EventMessage<Any>) { if (m.eventCode == 2001) events += m.data as CargoSpecsData } }
        EventBus.getDefault().register(subscriber)
        // the count units come from the dictionaries the app syncs
        val common = androidx.lifecycle.ViewModelProvider(activity)[cn.selsalia.jsycargoownerclient.common.CommonViewModel::class.java]
        // The quantity dialog needs the count-unit dictionary. The test loads it through the
        // shared view model and waits until it is present before opening the dialog.
        common.getDictAndAreaData(listOf("resource_orders_cargo_number_type", "resource_orders_cargo_packing"))
        waitFor { common.queryDictDatas("resource_orders_cargo_number_type").isNotEmpty() }

        // Finds the first EditText at any depth inside a compound item view, searching children in
        // order. It returns null if there is none.
        fun View.edit(): android.widget.EditText? = this as? android.widget.EditText
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }
        // Tapping the item's input field opens the quantity dialog instead of a keyboard.
        activity.binding.itemGoodNum.edit()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val quantity = activity.supportFragmentManager.fragments.filterIsInstance<cn.selsalia.jsycargoownerclient.order.dialog.SelectCargoQuantityDialog>().single()
        quantity.dialog!!.window!!.decorView.findViewById<android.widget.EditText>(R.id.et_good_num)!!.setText("12")
        // Confirming the dialog writes 12 back to the form.
        quantity.dialog!!.window!!.decorView.findViewById<View>(R.id.tv_confirm)!!.performClick()
        activity.binding.ivSelectUnit.performClick()
        // The unit picker is an AlertDialog list. Position 1 is expected to give weight unit 2 in
        // the result.
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1) // kg
        shadowOf(Looper.getMainLooper()).idle()

        // the second row goes; the others keep their sizes
        val rows = activity.binding.rvSpecs
        // Rows must be laid out before a holder at position 1 exists to tap.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_delete)!!.performClick()
        // A second layout applies the removal before confirming.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Confirm posts the event and finishes the screen.
        activity.binding.btnConfirm.performClick()
        // Unregistering keeps this subscriber from collecting events in later tests.
        EventBus.getDefault().unregister(subscriber)

        // single() also checks that confirm posted exactly one 2001 event.
        val result = events.single()
        assertEquals(12, result.cargoNumber)
        assertEquals(2, result.cargoWeightUnit)
        // Rows 1 and 3 keep their sizes and their order once the middle row is removed.
        assertEquals(listOf(CargoSpecification(1, 10, null, 10, 10), CargoSpecification(3, 30, null, 30, 30)), result.cargoSpecifications)
        assertTrue(activity.isFinishing)
    }
}
