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
import cn.selsalia.backend.orderData
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.adapter.OrderListAdapter
import com.google.gson.JsonParser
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
        private val backend by lazy { BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun addOrder(owner: Long, id: String, status: Int, cargo: String, consigneeMobile: String) = synchronized(backend.state) {
        backend.orderData.orders[id] = JsonParser.parseString("""{"id":"$id","orderNumber":"JSY$id","cargo":{"cargoName":"$cargo"},
            "address":{"consigneeName":"王五","consigneeMobile":"$consigneeMobile"},"status":{"status":$status,"paymentStatus":1}}""").asJsonObject
        backend.orderData.owners[id] = owner
    }

    private fun OrderListFragment.numbers() = (binding.rvWaybillList.adapter as OrderListAdapter).data.map { it.orderNumber }

    @Test
    fun theSendersListFiltersByStateAndSearchCountsWhatWaitsForPayAndTheReceiversListHoldsWhatIsSentToHim() {
        HostConfig.API_HOST = backend.url
        // a paid order's sticky reload left by another test would race the search below
        EventBus.getDefault().removeAllStickyEvents()
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800005555"))
        val me = synchronized(backend.state) { backend.state.accountByMobile("13800005555")!!.id }
        backend.signIn("13800006666")
        val other = synchronized(backend.state) { backend.state.accountByMobile("13800006666")!!.id }
        addOrder(me, "1", 10, "钢材", "13900000001")
        addOrder(me, "2", 20, "木材", "13900000001")
        addOrder(me, "3", 50, "钢材", "13900000002")
        addOrder(me, "4", 60, "水泥", "13900000002")
        addOrder(other, "5", 60, "玻璃", "13800005555")

        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.binding.tabLayout.getTabAt(1)!!.select()
        val orders = home.fragments[1] as OrderFragment
        waitFor { orders.childFragmentManager.fragments.any { it is SendOrderFragment && it.isResumed } }
        val send = orders.childFragmentManager.fragments.filterIsInstance<SendOrderFragment>().single()
        fun page(i: Int) = send.childFragmentManager.findFragmentByTag("f$i") as OrderListFragment
        waitFor { page(0).numbers().size == 4 }
        assertEquals(listOf("JSY4", "JSY3", "JSY2", "JSY1"), page(0).numbers())
        assertEquals("待支付（1）", orders.binding.tabLayout.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tv_tab_item)!!.text.toString())

        send.binding.editSearch.setText("钢材")
        send.binding.ivSearch.performClick()
        waitFor { page(0).numbers() == listOf("JSY3", "JSY1") }

        // 派送中 asks for the states 50 and 60 together
        send.binding.editSearch.setText("")
        send.binding.tabLayout.getTabAt(4)!!.select()
        waitFor { page(4).numbers() == listOf("JSY4", "JSY3") }

        orders.binding.tabLayout.getTabAt(1)!!.select()
        val receive = orders.childFragmentManager.fragments.filterIsInstance<ReceiveOrderFragment>().single()
        waitFor { (receive.childFragmentManager.findFragmentByTag("f0") as OrderListFragment?)?.numbers() == listOf("JSY5") }
    }

    @Test
    fun theReceiverSignsWithoutAPaperReceiptAfterSigningOnTheBoard() {
        HostConfig.API_HOST = backend.url
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800007777"))
        addOrder(0, "7", 60, "钢材", "13800007777")
        val info = OrderInfo(id = "7", orderNumber = "JSY7", address = Address(consigneeName = "王五", consigneeMobile = "13800007777"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NoReceiptSignActivity::class.java).putExtra("key_order_info", info)
        val sign = Robolectric.buildActivity(NoReceiptSignActivity::class.java, intent).setup().get()
        waitFor { sign.binding.tvCurrentLocation.text.isNotEmpty() }
        sign.binding.btnConfirm.performClick()
        assertEquals("请收件人签名", ShadowToast.getTextOfLatestToast())

        val board = sign.binding.signatureBoardView
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80f, 40f, 0))
        sign.binding.btnConfirm.performClick()
        waitFor { sign.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sign).resultCode)
        val status = synchronized(backend.state) { backend.orderData.orders["7"]!!.getAsJsonObject("status") }
        assertEquals(80, status.get("status").asInt)
    }
}
