/*
 * Checks two carrier lists on the "mine" screens against a fresh local backend per test, with the
 * user already signed in through a stored token. The follow list must show only followed carriers,
 * with their distance from the user, and open a carrier's page on tap. The footprint list must
 * order visits newest first with one date header per day. Replies come on other threads, so
 * assertions wait through waitFor.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.addCarrier
import cn.selsalia.backend.follow
import cn.selsalia.backend.visit
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.index.query.CompanyHomepageActivity
import cn.selsalia.jsycargoownerclient.mine.follow.MyFollowActivity
import cn.selsalia.jsycargoownerclient.mine.footprint.MyFootprintActivity
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineCarrierListsTest {
    private val mobile = "13800000002"
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // A new backend for each test, so no carriers, follows or visits carry over. MMKV is
        // initialized before defaultMMKV is first used.
        backend = BackendServer.start()
        HostConfig.API_HOST = backend.url
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Up to 100 passes 100 ms apart, about ten seconds. The looper is idled before each check, so
     * a condition that already holds returns without sleeping.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun RecyclerView.text(position: Int, id: Int): String {
        // A 5000-pixel-tall layout binds every row of these short lists, so view holders exist for
        // the requested positions.
        measure(0, 0); layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    @Test
    fun followedCarriersShowTheirDistanceFromTheUserAndOpenTheirPage() {
        val app = RuntimeEnvironment.getApplication()
        // Location permission and an enabled GPS provider let the screen get the user's point for
        // the distance.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the user stands at the location stand-in's default point (36.6612, 117.0172)
        val carrier = backend.addCarrier("泉城快运", "济南市历城区", 36.6612, 117.1172)
        // Added but not followed, so the list must hold one row.
        backend.addCarrier("未关注物流", "济南市天桥区", 36.7, 117.0)
        backend.follow(mobile, carrier)

        val activity = Robolectric.buildActivity(MyFollowActivity::class.java).setup().get()
        val list = activity.binding.rvList
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("泉城快运", list.text(0, R.id.tv_name))
        // 0.1° of longitude at latitude 36.66° is about 111.19 km × cos 36.66° × 0.1 ≈ 8.92 km,
        // shown with two decimals and a km suffix.
        assertEquals("8.92km", list.text(0, R.id.tv_distance))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyHomepageActivity::class.java.name, page.component!!.className)
        // The carrier id travels to the company page as a string extra.
        assertEquals(carrier.id.toString(), page.getStringExtra("key_carrier_id"))
    }

    @Test
    fun footprintGroupsTheViewedCarriersByDate() {
        val today = LocalDateTime.now()
        val a = backend.addCarrier("甲物流", "济南", 36.6, 117.0)
        val b = backend.addCarrier("乙物流", "济南", 36.6, 117.0)
        val c = backend.addCarrier("丙物流", "济南", 36.6, 117.0)
        // a and b fall on today, b one second earlier, and c two days back. Newest first gives the
        // row order a, b, c.
        backend.visit(mobile, a, today)
        backend.visit(mobile, b, today.minusSeconds(1))
        backend.visit(mobile, c, today.minusDays(2))

        val activity = Robolectric.buildActivity(MyFootprintActivity::class.java, Intent()).setup().get()
        val list = activity.binding.rvList
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("甲物流", "乙物流", "丙物流"), (0..2).map { list.text(it, R.id.tv_name) })
        val header = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_time)!! }
        assertEquals(today.toLocalDate().toString(), header(0).text.toString())
        // Only the first row of a date shows its header: b shares today with a and hides it, and
        // c, on another date, shows its own.
        assertEquals(android.view.View.GONE, header(1).visibility)
        assertEquals(today.minusDays(2).toLocalDate().toString(), header(2).text.toString())
    }
}
