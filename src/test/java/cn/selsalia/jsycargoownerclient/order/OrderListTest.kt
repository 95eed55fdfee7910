/*
 * Drives the order list and signing screens under Robolectric against an in-process backend that
 * is started once and serves every test in the class. Orders are seeded through the backend's
 * helpers, a token for the test's mobile is stored in MMKV under KEYTOKEN, and the home activity
 * is built and navigated by selecting tabs. The app loads data off the main thread, so every check
 * goes through waitFor, which keeps draining the main looper until the condition holds. The
 * results are then read from the list adapters, from the refresh layout's private fields and from
 * the backend's order store.
 */
package cn.selsalia.jsycargoownerclient.order

import android.os.Looper
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import cn.selsalia.jsycargoownerclient.order.sign.NoReceiptSignActivity
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.Address
import android.view.MotionEvent
import android.content.Intent
import android.app.Activity
import android.widget.TextView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.addOrderLine
import cn.selsalia.backend.orderData
import cn.selsalia.backend.receivePayment
import cn.selsalia.backend.recordOrderEvent
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.adapter.OrderListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    companion object {
        /**
         * Lazy, so the server and its one line L1 exist only once a test first touches backend.
         * Orders added by one test remain for the next, and each test signs in under a different
         * mobile.
         */
        private val backend by lazy {
            BackendServer.start().apply { addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州市", "上海市", "330100", "310100", 100.0, 0.0, 0.0)) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Checks done first, then idles the main looper so posted callbacks such as delivered
     * responses run, then sleeps 20 ms so background threads can progress. After ten seconds check
     * throws IllegalStateException with the message timed out.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** An order [owner] placed, paid unless [status] is 10, and moved on to [status]; its number. */
    private fun addOrder(owner: String, status: Int, cargo: String, consigneeMobile: String): String {
        val id = backend.addOrder(owner, "L1", 1.0, cargo, consigneeMobile)
        // For example, status 20 gets only the payment, while 50 or 60 also gets an order event
        // that sets that status. The number returned is the backend id prefixed with JSY, which is
        // how the lists show it.
        if (status > 10) backend.receivePayment(id)
        if (status > 20) backend.recordOrderEvent(id, status, null, "运输中")
        return "JSY$id"
    }

    /**
     * Keeps the adapter's order, so comparing against a list checks both which orders are shown
     * and their sequence. The cast assumes rvWaybillList holds an OrderListAdapter.
     */
    private fun OrderListFragment.numbers() = (binding.rvWaybillList.adapter as OrderListAdapter).data.map { it.orderNumber }

    @Test
    fun theSendersListFiltersByStateAndSearchCountsWhatWaitsForPayAndTheReceiversListHoldsWhatIsSentToHim() {
        // Points the app's requests at this server before any screen is built.
        HostConfig.API_HOST = backend.url
        // a paid order's sticky reload left by another test would race the search below
        EventBus.getDefault().removeAllStickyEvents()
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800005555"))
        val me = "13800005555"
        // Four orders from this sender at states 10, 20, 50 and 60, two of them carrying the same
        // cargo so the search finds two. A fifth order comes from another owner and is sent to
        // this mobile, for the receiver's list.
        val (n1, n2, n3, n4) = listOf(addOrder(me, 10, "钢材", "13900000001"), addOrder(me, 20, "木材", "13900000001"),
            addOrder(me, 50, "钢材", "13900000002"), addOrder(me, 60, "水泥", "13900000002"))
        val n5 = addOrder("13800006666", 60, "玻璃", me)

        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.binding.tabLayout.getTabAt(1)!!.select()
        val orders = home.fragments[1] as OrderFragment
        // The sender fragment is a child created only after the tab is selected, so the test waits
        // until it is resumed before looking it up.
        waitFor { orders.childFragmentManager.fragments.any { it is SendOrderFragment && it.isResumed } }
        val send = orders.childFragmentManager.fragments.filterIsInstance<SendOrderFragment>().single()
        // Pager pages are found by the tag f plus their position, which is how ViewPager2's
        // FragmentStateAdapter tags them. Page 0 is the list that holds all four states.
        fun page(i: Int) = send.childFragmentManager.findFragmentByTag("f$i") as OrderListFragment
        waitFor { page(0).numbers().size == 4 }
        // Newest first: n4 was added last and leads the list.
        assertEquals(listOf(n4, n3, n2, n1), page(0).numbers())
        // The third tab of the outer order fragment carries the count of orders waiting for
        // payment. Only n1, left at state 10, is unpaid, so the count is one.
        assertEquals("待支付（1）", orders.binding.tabLayout.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tv_tab_item)!!.text.toString())

        send.binding.editSearch.setText("钢材")
        send.binding.ivSearch.performClick()
        // Only n1 and n3 carry that cargo, and they are again shown newest first.
        waitFor { page(0).numbers() == listOf(n3, n1) }

        // 派送中 asks for the states 50 and 60 together
        send.binding.editSearch.setText("")
        // The search text is cleared first, so tab 4 lists by state alone.
        send.binding.tabLayout.getTabAt(4)!!.select()
        // n4 at 60 and n3 at 50 appear, while n2 at 20 and n1 at 10 do not.
        waitFor { page(4).numbers() == listOf(n4, n3) }

        // Tab 1 of the outer fragment switches to the receiver side.
        orders.binding.tabLayout.getTabAt(1)!!.select()
        val receive = orders.childFragmentManager.fragments.filterIsInstance<ReceiveOrderFragment>().single()
        // The cast is nullable because the receiver's page may not exist yet when polling starts.
        // Only n5, sent to this mobile by another owner, belongs here.
        waitFor { (receive.childFragmentManager.findFragmentByTag("f0") as OrderListFragment?)?.numbers() == listOf(n5) }
    }

    @Test
    fun loadingMorePastTheLastFullPageKeepsTheShownOrders() {
        HostConfig.API_HOST = backend.url
        // Same clearing as above, so no leftover sticky event reloads this list mid-test.
        EventBus.getDefault().removeAllStickyEvents()
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800008888"))
        // Twenty paid orders, all of which the first load is expected to show.
        repeat(20) { addOrder("13800008888", 20, "钢材", "13900000001") }
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.binding.tabLayout.getTabAt(1)!!.select()
        val orders = home.fragments[1] as OrderFragment
        waitFor { orders.childFragmentManager.fragments.any { it is SendOrderFragment && it.isResumed } }
        val page = orders.childFragmentManager.fragments.filterIsInstance<SendOrderFragment>().single().childFragmentManager.findFragmentByTag("f0") as OrderListFragment
        waitFor { page.numbers().size == 20 }
        // the list asks for the second page, as pulling up at its end does; it comes back empty
        val refresh = page.binding.srlRefresh
        // Reads SmartRefreshLayout's private fields by reflection, so the test can fire its
        // load-more listener directly instead of dragging the list.
        fun field(name: String) = SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("mLoadMoreListener").get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        // The flag turns true once the layout is told that no more data follows, which marks the
        // empty second page as handled.
        waitFor { field("mFooterNoMoreData").getBoolean(refresh) }
        // The empty page must leave the twenty orders already shown in place.
        assertEquals(20, page.numbers().size)
    }

    @Test
    fun theReceiverSignsWithoutAPaperReceiptAfterSigningOnTheBoard() {
        HostConfig.API_HOST = backend.url
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800007777"))
        // An order from another owner, sent to the signed-in mobile and moved to state 60.
        // Stripping JSY gives back the backend id.
        val id = addOrder("13800008888", 60, "钢材", "13800007777").removePrefix("JSY")
        // Only the id, the number and the consignee are set on the OrderInfo handed to the sign
        // screen.
        val info = OrderInfo(id = id, orderNumber = "JSY$id", address = Address(consigneeName = "王五", consigneeMobile = "13800007777"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NoReceiptSignActivity::class.java).putExtra("key_order_info", info)
        val sign = Robolectric.buildActivity(NoReceiptSignActivity::class.java, intent).setup().get()
        // Confirm is tried only once the current location text has been filled in.
        waitFor { sign.binding.tvCurrentLocation.text.isNotEmpty() }
        sign.binding.btnConfirm.performClick()
        // With nothing drawn on the board, confirm is refused with a toast asking for the
        // signature.
        assertEquals("请收件人签名", ShadowToast.getTextOfLatestToast())

        val board = sign.binding.signatureBoardView
        // A down event followed by a move draws one stroke, which leaves a signature on the board.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80f, 40f, 0))
        sign.binding.btnConfirm.performClick()
        // This time confirm goes through, and the activity finishes with RESULT_OK.
        waitFor { sign.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sign).resultCode)
        // The backend's order store is read under its state lock because the server handles
        // requests on other threads.
        val status = synchronized(backend.state) { backend.orderData.orders[id]!!.getAsJsonObject("status") }
        // After signing, the order's status is 80.
        assertEquals(80, status.get("status").asInt)
        // the signature is the receipt, and signing is a node
        val order = synchronized(backend.state) { backend.orderData.orders[id]!! }
        // The picture appended last is expected to be of type 6.
        assertEquals(6, order.getAsJsonArray("picture").last().asJsonObject.get("type").asInt)
        assertEquals("收货人已签收", order.getAsJsonObject("newNode").get("nodeDetailed").asString)
    }
}
