package cn.selsalia.jsycargoownerclient.index

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import cn.selsalia.backend.AppVersion
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.addCarrierLine
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.orderData
import cn.selsalia.baselibrary.version.AppUpdateDialog
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.database.AppDatabase
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {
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

    @Test
    fun theHomeTabLocatesTheCityListsItsCarriersAndCargoAndSyncsTheDictionary() {
        HostConfig.API_HOST = backend.url
        backend.addCarrierLine("顺达物流", 370100, "济南市", 310100, "上海市")
        backend.addCarrierLine("海港快运", 370200, "青岛市", 310100, "上海市")
        // a cargo source: an order another user placed on the Jinan line
        backend.addOrder("13900005555", backend.orderData.lines.values.first().lineId, 2.0, "机械配件")
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800004444"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val index = home.fragments[0] as IndexFragment
        waitFor { index.binding.rvRecommendLines.adapter!!.itemCount > 0 && index.binding.rvCargo.adapter!!.itemCount > 0 }
        assertEquals("济南市", index.binding.tvCity.text.toString())
        assertEquals(1, index.binding.rvRecommendLines.adapter!!.itemCount)
        assertEquals(1, index.binding.rvCargo.adapter!!.itemCount)
        val dao = AppDatabase.getInstance(app).dictDao()
        // Room refuses the main thread
        waitFor { CompletableFuture.supplyAsync { dao.getDictInfoByName("resource_orders_cargo_packing") }.get().isNotEmpty() }
        assertTrue(MMKV.defaultMMKV().decodeLong("key_last_time") > 0)
    }

    @Test
    fun theHomeTabOffersOnlyANewerVersion() {
        HostConfig.API_HOST = backend.url
        val thrown = ArrayList<Throwable>()
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown += e }
        fun updateOffered(): Boolean {
            val index = Robolectric.buildActivity(HomePageActivity::class.java).setup().get().fragments[0] as IndexFragment
            waitFor { ViewModelProvider(index)[IndexViewModel::class.java].appVersionInfo.replayCache.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
            return index.childFragmentManager.fragments.any { it is AppUpdateDialog }
        }
        // the backend's latest version is the installed one
        assertFalse(updateOffered())
        assertEquals(emptyList<Throwable>(), thrown)
        synchronized(backend.state) { backend.state.appVersions += AppVersion(2, "99", "9.9", backend.url + "app.apk", "修复问题", false) }
        assertTrue(updateOffered())
    }
}
