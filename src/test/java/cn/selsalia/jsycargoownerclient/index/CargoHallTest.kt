/*
 * Runs the cargo hall screens against a fresh BackendServer per test, signed in by phone number
 * with a stored CenterBean. The test seeds two lines and three orders from other users, opens
 * CargoSourceListActivity for one send city, and expects only that city's two orders, newest
 * first. It then opens the older order's detail from the list. After a contract is added, it
 * expects the publish button to start CreateOrderActivity in one-key mode. waitFor pumps the main
 * looper while the app's network work completes.
 */
package cn.selsalia.jsycargoownerclient.index

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.addContract
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.addOrderLine
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.database.AppDatabase
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import cn.selsalia.jsycargoownerclient.index.cargo_source_hall.CargoSourceDetailActivity
import cn.selsalia.jsycargoownerclient.index.cargo_source_hall.CargoSourceListActivity
import cn.selsalia.jsycargoownerclient.index.line.SpecialLineSearchResultActivity
import cn.selsalia.jsycargoownerclient.index.query.CompanyQueryActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity
import com.tencent.mmkv.MMKV
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The cargo hall, opened from the home tab with its city. */
@RunWith(RobolectricTestRunner::class)
class CargoHallTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // A new server for each test, so orders and contracts added here don't carry into another
        // test.
        backend = BackendServer.start()
        HostConfig.API_HOST = backend.url
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800001010"))
        MMKV.defaultMMKV().encode("key_center_info", CenterBean(identityStatus = 1, authStatus = 0))
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls done on the test thread for up to 10 s. Each round advances the main looper's clock by
     * 20 ms, running posted and delayed work, then sleeps 20 ms so background network threads can
     * make progress.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Measures the list at 1080 wide, with height up to 1920, and lays it out so holders are bound
     * for visible positions; without a layout pass, findViewHolderForAdapterPosition returns null.
     */
    private fun RecyclerView.texts(position: Int): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return texts(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHallListsTheCitysCargoNewestFirstOpensOneAndPublishesOnceSigned() {
        // cargo other users placed: the hall opens it to this user too
        backend.addOrderLine(OrderLine("L1", "C1", "顺达物流", "济南市", "上海市", "370100", "310100", 100.0, 0.0, 0.0))
        // Line L1 gets two orders and L2 gets one, and the two lines start in different cities;
        // the hall opened below for L1's send city should list only the L1 pair.
        backend.addOrderLine(OrderLine("L2", "C1", "顺达物流", "青岛市", "上海市", "370200", "310100", 100.0, 0.0, 0.0))
        backend.addOrder("13900001111", "L1", 1.5, "钢材", paymentMethod = 2)
        backend.addOrder("13900002222", "L2", 1.0, "啤酒")
        backend.addOrder("13900001111", "L1", 2.0, "纸箱", paymentMethod = 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), CargoSourceListActivity::class.java).putExtra("key_send_city", "济南市")
        val hall = Robolectric.buildActivity(CargoSourceListActivity::class.java, intent).setup().get()
        val list = hall.binding.rvList
        // A count of exactly two means the L2 order was filtered out by send city.
        waitFor { list.adapter!!.itemCount == 2 }
        // Position 0 holds the L1 order added last, so newest comes first; its route text joins
        // the send and receive cities with an arrow.
        assertTrue(list.texts(0).toString(), "纸箱" in list.texts(0).joinToString() && "济南市 -> 上海市" in list.texts(0))
        assertTrue("钢材" in list.texts(1).joinToString())

        // Position 1 is the first L1 order, added with paymentMethod 2 and 1.5 t of cargo.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click only records an intent; the detail activity is built from that intent by hand,
        // because Robolectric doesn't launch started activities.
        val detail = Robolectric.buildActivity(CargoSourceDetailActivity::class.java, shadowOf(hall).nextStartedActivity).setup().get()
        waitFor { detail.binding.tvCargoName.text.toString() == "钢材" }
        assertTrue(texts(detail.binding.itemPayType).toString(), "到付" in texts(detail.binding.itemPayType))
        assertTrue(detail.binding.textView7.text.toString(), detail.binding.textView7.text.startsWith("1.5吨 | 1.0方"))

        // A contract for this user puts them in the signed state, in which publishing is expected
        // to open order creation.
        backend.addContract("13800001010")
        hall.binding.btnPublish.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor { shadowOf(hall).peekNextStartedActivity() != null }
        val order = shadowOf(hall).nextStartedActivity
        assertEquals(CreateOrderActivity::class.java.name, order.component!!.className)
        // The extra must equal the ONE_KEY method value; 0 is only the fallback when the extra is
        // absent.
        assertEquals(cn.selsalia.jsycargoownerclient.enums.OrderMethodEnum.ONE_KEY.method, order.getIntExtra("order_method", 0))
    }
}
