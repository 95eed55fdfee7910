// Held out of the build (.pending) until CompanyHomepageActivity (index), and for the tab
// SettingsActivity, LoginActivity, UserAccountUtil and the screens it opens, compile.
package cn.selsalia.jsycargoownerclient.mine

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderState
import cn.selsalia.backend.addCarrier
import cn.selsalia.backend.follow
import cn.selsalia.backend.visit
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.mine
import cn.selsalia.backend.sendMessage
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.address.AddAddressActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.address.MapAddressInfo
import cn.selsalia.jsycargoownerclient.mine.data.DataCenterActivity
import cn.selsalia.jsycargoownerclient.mine.follow.MyFollowActivity
import cn.selsalia.jsycargoownerclient.mine.footprint.MyFootprintActivity
import cn.selsalia.jsycargoownerclient.mine.invite.InviteActivity
import cn.selsalia.jsycargoownerclient.mine.message.MessageListActivity
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineTabJobsTest {
    private val mobile = "13800000001"
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        HostConfig.API_HOST = backend.url
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified A : Activity> open(intent: Intent.() -> Unit = {}): A = Robolectric.buildActivity(
        A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java).apply(intent)
    ).setup().get()

    /** Runs the main looper until [done] holds; network calls answer on other threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun Activity.list(id: Int) = requireViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun followedCarriersShowTheirDistanceFromTheUser() {
        // the user stands where the location settings say: 36.6612, 117.0172
        val carrier = backend.addCarrier("顺达物流", "济南市历城区工业北路", 36.6612, 117.1289)
        backend.follow(mobile, carrier)
        backend.addCarrier("未关注物流", "济南市", 36.0, 117.0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = open<MyFollowActivity>()
        waitFor { activity.list(R.id.rv_list).adapter!!.itemCount == 1 }
        val row = activity.list(R.id.rv_list).row(0)
        assertEquals("顺达物流", row.requireViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("9.96km", row.requireViewById<TextView>(R.id.tv_distance).text.toString())
    }

    @Test
    fun footprintListsViewedCarriersGroupedByDate() {
        backend.visit(mobile, backend.addCarrier("甲物流", "济南", 36.6, 117.0), LocalDateTime.of(2024, 5, 1, 18, 0))
        backend.visit(mobile, backend.addCarrier("乙物流", "济南", 36.6, 117.0), LocalDateTime.of(2024, 5, 2, 9, 0))
        backend.visit(mobile, backend.addCarrier("丙物流", "济南", 36.6, 117.0), LocalDateTime.of(2024, 5, 1, 8, 0))
        val activity = open<MyFootprintActivity>()
        waitFor { activity.list(R.id.rv_list).adapter!!.itemCount == 3 }
        val rows = activity.list(R.id.rv_list)
        assertEquals(listOf("乙物流", "甲物流", "丙物流"), (0..2).map { rows.row(it).requireViewById<TextView>(R.id.tv_name).text.toString() })
        // a date header on the first row of each day only
        val headers = (0..2).map { rows.row(it).requireViewById<TextView>(R.id.tv_time).let { t -> if (t.visibility == View.VISIBLE) t.text.toString() else null } }
        assertEquals(listOf("2024-05-02", "2024-05-01", null), headers)
    }

    @Test
    fun mineTabShowsTheProfileTheStatesAndTheUnreadDotAndOpensTheMessages() {
        synchronized(backend.state) { backend.state.accountByMobile(mobile)!!.apply { name = "张三"; identityStatus = 1 } }
        backend.sendMessage(mobile, "您的订单已签收")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CenterFragment()).commitNow()
        waitFor { host.text(R.id.tv_user_name) == "张三" && host.text(R.id.tv_identity_state) == "已认证" }
        assertEquals("暂无企业", host.text(R.id.tv_enterprise_name))
        waitFor { host.list(R.id.rv_service).row(5).requireViewById<View>(R.id.view_dot).visibility == View.VISIBLE }
        host.list(R.id.rv_service).row(5).performClick()
        assertEquals(MessageListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
