/*
 * Drives the Mine tab's CenterFragment against a local BackendServer under Robolectric and checks
 * what the fragment renders. setUp starts the server, points HostConfig.API_HOST at it and stores
 * a sign-in token under KEYTOKEN in MMKV, so every screen built afterwards talks to that server as
 * the signed-in mobile; tearDown stops it. The test first builds the fragment with the token
 * blanked, then restores it and uses waitFor until the network answers reach the views. The list
 * helper measures and lays out each RecyclerView itself so that row lookups find bound view
 * holders.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.mine
import cn.selsalia.backend.sendMessage
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.address.AddAddressActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookActivity
import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.address.MapAddressInfo
import cn.selsalia.jsycargoownerclient.mine.data.DataCenterActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineTabJobsTest {
    /**
     * Mobile of the account signed in by setUp; the test looks the same account up by it to edit
     * its profile and to send it a message.
     */
    private val mobile = "13800000001"
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // A new server is started for each test and stopped in tearDown, so accounts and messages
        // do not carry over between tests.
        backend = BackendServer.start()
        // Must be set before any screen is built so that the app's requests reach this server.
        HostConfig.API_HOST = backend.url
        // MMKV must be initialised before defaultMMKV is used, and the token stored under KEYTOKEN
        // is what the screens send as the signed-in mobile.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds an activity of type A and runs it through setup (create, start, resume) with an
     * Intent adjusted by [intent], returning the live activity.
     */
    private inline fun <reified A : Activity> open(intent: Intent.() -> Unit = {}): A = Robolectric.buildActivity(
        A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java).apply(intent)
    ).setup().get()

    /** Runs the main looper until [done] holds; network calls answer on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds with a 100 ms sleep each, so a condition that never holds fails after
        // roughly 10 seconds.
        repeat(100) {
            // Idling first delivers whatever the network threads have posted to the main looper
            // before [done] is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    /**
     * requireViewById throws when the id is absent, so a missing view fails the test instead of
     * reading null.
     */
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * measure(0, 0) followed by a 1080 by 5000 layout gives the list room to bind its rows;
     * without a layout findViewHolderForAdapterPosition has no holders to return.
     */
    private fun Activity.list(id: Int) = requireViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /**
     * The !! fails the test when the row at [position] has no holder, for example when it lies
     * outside the laid-out area.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of the personal and enterprise authentication rows. */
    private fun Activity.rowTexts() = listOf(R.id.rl_identity, R.id.rl_enterprise).flatMap { row ->
        requireViewById<android.view.ViewGroup>(row).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }
    }

    @Test
    fun mineTabShowsTheProfileTheStatesAndTheUnreadDotAndOpensTheMessages() {
        // The account is changed while holding backend.state's monitor; the name and
        // identityStatus 1 set here are what the signed-in fragment must show, the latter as 已认证.
        synchronized(backend.state) { backend.state.accountByMobile(mobile)!!.apply { name = "张三"; identityStatus = 1 } }
        // This one message is expected to make the unread dot on the sixth service row visible.
        backend.sendMessage(mobile, "您的订单已签收")
        // logged out, each authentication row is labelled and shows its state
        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN")
        MMKV.defaultMMKV().encode("KEYTOKEN", "")
        val out = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when the next line
        // reads them.
        out.supportFragmentManager.beginTransaction().add(android.R.id.content, CenterFragment()).commitNow()
        // Read at once with no waitFor, so these are the texts the fragment shows on creation
        // without a token.
        assertEquals(listOf("个人认证", "未认证", "企业认证", "暂无企业", "加入企业"), out.rowTexts())
        // Restoring the token before building the second host makes that fragment's requests go
        // out as the signed-in mobile.
        MMKV.defaultMMKV().encode("KEYTOKEN", token)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CenterFragment()).commitNow()
        // The name and the state label both arrive from the network, so the row texts are read
        // only after both have settled.
        waitFor { host.text(R.id.tv_user_name) == "张三" && host.text(R.id.tv_identity_state) == "已认证" }
        assertEquals(listOf("个人认证", "已认证", "企业认证", "暂无企业", "加入企业"), host.rowTexts())
        assertEquals("暂无企业", host.text(R.id.tv_enterprise_name))
        // The dot is waited on separately because it may appear after the profile; position 5 is
        // the sixth entry of rv_service.
        waitFor { host.list(R.id.rv_service).row(5).requireViewById<View>(R.id.view_dot).visibility == View.VISIBLE }
        host.list(R.id.rv_service).row(5).performClick()
        // nextStartedActivity pops the latest start Robolectric recorded, which must be
        // MessageListActivity after the click.
        assertEquals(MessageListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
