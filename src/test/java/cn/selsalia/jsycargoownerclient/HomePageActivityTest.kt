/*
 * Checks under Robolectric that the manifest's application class is CargoApplication and that MMKV
 * is ready after start-up, since a boolean written under KEY_IS_AGREEMENT reads back true. It then
 * checks that a SmartRefreshLayout built in a bare Activity gets a ClassicsHeader once the main
 * looper has run, which shows the application installed the global refresh defaults.
 */
package cn.selsalia.jsycargoownerclient

import android.app.Activity
import android.os.Looper
import cn.selsalia.jsycargoownerclient.base.CargoApplication
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {

    @Test
    fun theManifestsApplicationStartsMmkvAndTheRefreshDefaults() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CargoApplication)
        MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
        assertTrue(MMKV.defaultMMKV().decodeBool(KEY_IS_AGREEMENT))
        // A bare Activity is enough here, because the check is on the app-wide refresh defaults
        // and not on any app screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(layout)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layout.refreshHeader is ClassicsHeader)
    }
}
