package cn.selsalia.jsycargoownerclient.index

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.addPark
import cn.selsalia.backend.index
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.database.AppDatabase
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.ParkHomeActivity
import cn.selsalia.jsycargoownerclient.index.query.ParkQueryActivity
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IndexJobsTest {
    companion object {
        private val backend by lazy { BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun setUp() {
        HostConfig.API_HOST = backend.url
        // RemoteDataSource keeps the service of the first host it saw in this JVM: point it here
        RemoteDataSource::class.java.getDeclaredField("apiService\$delegate").apply { isAccessible = true }.get(RemoteDataSource).let { lazy ->
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Injection.provideRetrofitManager(backend.url).getRestApiService(ApiService::class.java))
        }
        // the Room singleton of an earlier test's application is closed by now: open this one's
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800001010"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun informationCorrectionNeedsATypeThenStoresTheReport() {
        val line = SpecialLineInfo(lineId = "77", deliverName = "济南市", receiveName = "上海市", lineType = 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), InformationCorrectActivity::class.java)
            .putExtra("correct_problem_type", InformationCorrectActivity.PROBLEM_TYPE_LINE).putExtra("correct_line_info", line)
        val activity = Robolectric.buildActivity(InformationCorrectActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.et_consult)!!.text = "电话打不通"
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast())

        val types = activity.findViewById<RecyclerView>(R.id.rv_type)!!
        types.row(1).findViewById<CheckBox>(R.id.rb_info_type)!!.performClick()
        types.row(5).findViewById<CheckBox>(R.id.rb_info_type)!!.performClick()
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val report = backend.index.corrections.single()
        assertEquals(listOf("77", "济南市 -> 上海市", "地址不准确,其他", "电话打不通"), listOf(report.resourceId, report.resourceName, report.problemType, report.content))
    }

    @Test
    fun parkQueryListsTheLocatedCitysParksNearestFirstAndOpensOne() {
        backend.addPark("西郊物流园", 370100, "济南市槐荫区", 36.67, 116.90, "王经理", "13900001111")
        backend.addPark("东站物流园", 370100, "济南市历城区", 36.68, 117.07)
        backend.addPark("青岛港物流园", 370200, "青岛市黄岛区", 36.0, 120.2)
        val activity = Robolectric.buildActivity(ParkQueryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_company)!!
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("济南市", activity.findViewById<TextView>(R.id.tv_city)!!.text.toString())
        val first = texts(list.row(0))
        assertTrue(first.toString(), "东站物流园" in first && "5.2km" in first)
        assertTrue("西郊物流园" in texts(list.row(1)))

        list.row(1).performClick()
        val home = Robolectric.buildActivity(ParkHomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { home.findViewById<TextView>(R.id.tv_company_name)!!.text.toString() == "西郊物流园" }
        assertEquals("联系人：王经理", home.findViewById<TextView>(R.id.tv_contact_name)!!.text.toString())
        assertEquals(1, backend.index.parks.values.first().visit)
    }
}
