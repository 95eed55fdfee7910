/*
 * Drives HomePageActivity against a local BackendServer, with a signed-in token and the
 * first-login extra set, along one path. The first-login invite dialog starts InviteActivity.
 * Selecting the third tab moves the view pager to CenterFragment. Posting EventMessage 1003 on
 * EventBus moves the pager to OrderFragment, and no LoginActivity is started. The backend is
 * shared by the class and stopped after its tests.
 */
package cn.selsalia.jsycargoownerclient

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.selsalia.backend.BackendServer
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.CenterFragment
import cn.selsalia.jsycargoownerclient.mine.invite.InviteActivity
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.OrderFragment
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePageTabsTest {
    companion object {
        private val backend by lazy { BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Collects every TextView under a view, depth-first in child order, so dialog and tab labels
     * can be found by their text.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tabsSwitchPagesAFirstLoginOffersTheInviterAndThePaidEventShowsTheOrders() {
        // Points the API client at the local server before the activity is built, so its start-up
        // requests reach the backend.
        HostConfig.API_HOST = backend.url
        // The token is stored in MMKV before launch; the last assertion checks that the session
        // was accepted and no login screen was started.
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800003333"))
        val intent = Intent(RuntimeEnvironment.getApplication(), HomePageActivity::class.java)
            .putExtra("key_is_first_login", true)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The invite prompt is a DialogFragment tagged CommonDialog. Its texts are read from the
        // dialog window's decor view, because the dialog is not in the activity's view tree.
        val invite = texts((home.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment).requireDialog().window!!.decorView)
        assertTrue(invite.any { it.text.contains("绑定邀约人") })
        invite.first { it.text.toString() == "去绑定" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so the later LoginActivity check only
        // sees activities started after this one.
        assertEquals(InviteActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        val tabs = home.binding.tabLayout
        // Each tab has a custom view whose first TextView holds its label, in the order home,
        // orders, mine.
        assertEquals(listOf("首页", "订单", "我的"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!).first().text.toString() })
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, home.binding.viewpager.currentItem)
        assertTrue(home.supportFragmentManager.fragments.any { it is CenterFragment && it.isResumed })

        // Code 1003 is the event this test treats as a paid order; the home page answers it by
        // switching the pager to index 1, the orders page.
        EventBus.getDefault().post(EventMessage(1003, ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, home.binding.viewpager.currentItem)
        assertTrue(home.supportFragmentManager.fragments.any { it is OrderFragment && it.isResumed })
        assertTrue(shadowOf(home).nextStartedActivity?.component?.className != LoginActivity::class.java.name)
    }
}
