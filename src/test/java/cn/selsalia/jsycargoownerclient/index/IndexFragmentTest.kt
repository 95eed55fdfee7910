/*
 * Tests the home tab, IndexFragment inside HomePageActivity, against one BackendServer shared by
 * the class. The first test grants location, enables GPS and seeds two carrier lines and one cargo
 * order. It expects the located city, one recommended line and one cargo item, plus a filled Room
 * dictionary and a sync time in MMKV. The second test relaunches the home page around published
 * versions: no dialog for the installed version, an optional update whose confirm opens the
 * download, and a forced one that stays up.
 */
package cn.selsalia.jsycargoownerclient.index

import android.Manifest
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.addCarrierLine
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.orderData
import cn.selsalia.backend.publishVersion
import cn.selsalia.baselibrary.version.AppUpdateDialog
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.database.AppDatabase
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {
    companion object {
        private val backend by lazy { BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Runs only the work already due on the main looper, without advancing its clock, then sleeps
     * so network threads can answer; it gives up after 10 s.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHomeTabLocatesTheCityListsItsCarriersAndCargoAndSyncsTheDictionary() {
        HostConfig.API_HOST = backend.url
        backend.addCarrierLine("顺达物流", 370100, "济南市", 310100, "上海市")
        backend.addCarrierLine("海港快运", 370200, "青岛市", 310100, "上海市")
        // a cargo source: an order another user placed on the Jinan line
        backend.addOrder("13900005555", backend.orderData.lines.values.first().lineId, 2.0, "机械配件")
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800004444"))
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so the tab's location request is not refused at
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // Index 0 of the home page's fragments is the home tab.
        val index = home.fragments[0] as IndexFragment
        // The two lists fill from separate requests, so the wait needs both counts to be above
        // zero.
        waitFor { index.binding.rvRecommendLines.adapter!!.itemCount > 0 && index.binding.rvCargo.adapter!!.itemCount > 0 }
        assertEquals("济南市", index.binding.tvCity.text.toString())
        // Exactly one of the two seeded carrier lines is listed.
        assertEquals(1, index.binding.rvRecommendLines.adapter!!.itemCount)
        assertEquals(1, index.binding.rvCargo.adapter!!.itemCount)
        val dao = AppDatabase.getInstance(app).dictDao()
        // Room refuses the main thread
        waitFor { CompletableFuture.supplyAsync { dao.getDictInfoByName("resource_orders_cargo_packing") }.get().isNotEmpty() }
        // A positive key_last_time shows the sync recorded when it ran.
        assertTrue(MMKV.defaultMMKV().decodeLong("key_last_time") > 0)
    }

    @Test
    fun theHomeTabOffersOnlyANewerVersionAndAForcedOneCantBePutOff() {
        HostConfig.API_HOST = backend.url
        val thrown = ArrayList<Throwable>()
        // Uncaught exceptions on the test thread are collected instead of ending the test, so the
        // first run can assert that checking a current version threw nothing.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown += e }
        // Builds a new home page on each call and returns the update dialog it showed, or null if
        // none.
        fun updateOffered(): AlertDialog? {
            val home = Robolectric.buildActivity(HomePageActivity::class.java).create()
            val index = home.get().fragments[0] as IndexFragment
            // the tab handles the version once and clears it: wait for it beside the tab
            val answered = CoroutineScope(Dispatchers.Unconfined).async { ViewModelProvider(index)[IndexViewModel::class.java].appVersionInfo.first() }
            home.start().postCreate(null).resume().visible()
            waitFor { answered.isCompleted }
            shadowOf(Looper.getMainLooper()).idle()
            // The update dialog is an AppUpdateDialog among the tab's child fragments; its dialog
            // is cast to AlertDialog to reach the buttons.
            return index.childFragmentManager.fragments.filterIsInstance<AppUpdateDialog>().firstOrNull()?.dialog as AlertDialog?
        }
        // the backend's latest version is the installed one
        assertNull(updateOffered())
        assertEquals(emptyList<Throwable>(), thrown)
        // Version 99 is not forced, so the dialog should keep its negative button visible.
        backend.publishVersion("99", "修复问题", false)
        updateOffered()!!.let { dialog ->
            assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // 立即更新 opens the download
            assertEquals(backend.url + "app.apk", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        }
        // Forced version: the negative button is gone, and neither back nor the download closes
        // the dialog.
        backend.publishVersion("100", "必须更新", true)
        updateOffered()!!.let { dialog ->
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
            dialog.onBackPressed()
            assertTrue(dialog.isShowing)
            // back from the download, the forced update still blocks the app
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.isShowing)
        }
    }
}
