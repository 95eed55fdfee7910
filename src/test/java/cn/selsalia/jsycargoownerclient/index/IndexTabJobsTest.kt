/*
 * Runs the one-key delivery, special-line search and company search fragments inside a real
 * HomePageActivity under Robolectric. The BackendServer is started per test and seeded with one
 * Jinan-to-Shanghai line. setUp grants location, stores the agreement flag and a signed-in token,
 * and clears the Room singleton and the sync stamp before any activity exists. Each test then sets
 * the verification state through verified, finds its fragment with homeTab, and drives it.
 * Activities the screens start are never launched: answer and shadowOf(activity) read the started
 * intents and feed back results, so the tests check the hand-off intents and the backend state.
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
import cn.selsalia.backend.Station
import cn.selsalia.backend.addLine
import cn.selsalia.backend.addLineCarrier
import cn.selsalia.backend.index
import cn.selsalia.backend.orderData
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab's three inner tabs, as HomePageActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class IndexTabJobsTest {
    private lateinit var backend: BackendServer
    /**
     * Assigned only in homeTab, so activity can be read only after a test has called it.
     */
    private lateinit var controller: ActivityController<HomePageActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        backend = BackendServer.start()
        HostConfig.API_HOST = backend.url
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Set to true before HomePageActivity is built, as the tests expect to reach the tabs
        // directly.
        MMKV.defaultMMKV().encode("key_is_agreement", true)
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800001010"))
        // each test's application has its own database: open it and sync it again
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Zero marks that no sync has happened yet; the special-line test waits for this stamp to
        // change to know the sync has run.
        MMKV.defaultMMKV().encode("key_last_time", 0L)
        // One carrier with one Shanghai line and one station; the one-key delivery test expects
        // this line as its only recommendation.
        val near = backend.addLineCarrier("近邻物流", 370100, "济南市历下区", 36.67, 117.03).apply { commentCount = 4f }
        backend.addLine(near, "370102", "济南市", "310101", "上海市", weightPrice = 120.0,
            stations = listOf(Station(1, "济南市历下区经十路88号", 36.66, 117.05, "赵站长", "13900004444")))
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls for up to ten seconds, advancing the main looper by 20 ms and sleeping 20 ms of real
     * time in each round.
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
     * Sets the status both on the server's account, under the state lock, and in the app's cached
     * CenterBean, so screens that read either one see the same status.
     */
    private fun verified(status: Int) {
        synchronized(backend.state) { backend.state.accountByMobile("13800001010")!!.identityStatus = status }
        MMKV.defaultMMKV().encode("key_center_info", CenterBean(identityStatus = status, authStatus = 0))
    }

    /**
     * Builds and resumes a HomePageActivity, then polls until the child fragments of IndexFragment
     * include a T whose view exists; a tab without a view is skipped, so callers can use its
     * binding at once.
     */
    private inline fun <reified T : Fragment> homeTab(): T {
        controller = Robolectric.buildActivity(HomePageActivity::class.java).setup()
        lateinit var found: T
        waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.takeIf { it.view != null }?.also { found = it } != null
        }
        return found
    }

    /**
     * The width is exact and the height at most 1920; a position laid out beyond that height has
     * no holder, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Flattens TextView texts depth first, in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits for the screen to start an activity, checks that it is requested, and delivers
     * RESULT_OK with data as if it had finished; the intent is consumed, so the next call sees
     * only newer starts.
     */
    private fun answer(requested: Class<*>, data: Intent?) {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(requested.name, intent.component!!.className)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, data)
    }

    @Test
    fun oneKeyDeliverRecommendsTheLinesBetweenTheAddressesAndOrdersAfterSigning() {
        verified(1)
        val fragment = homeTab<OneKeyDeliverGoodsFragment>()
        val view = fragment.requireView()
        // The sender and the receiver each come from the address book: the tap starts
        // AddressBookActivity, and answer returns the chosen entry.
        view.findViewById<View>(cn.selsalia.baselibrary.R.id.tv_send_book)!!.performClick()
        answer(AddressBookActivity::class.java, Intent().putExtra("key_address_book_info",
            AddressBookInfo("经十路1号", "历下区", "济南市", null, 36.66, 117.02, "13800001010", "张三", "山东省", "370102")))
        view.findViewById<View>(cn.selsalia.baselibrary.R.id.tv_receive_book)!!.performClick()
        answer(AddressBookActivity::class.java, Intent().putExtra("key_address_book_info",
            AddressBookInfo("曹安路9号", "嘉定区", "上海市", null, 31.3, 121.2, "13900002222", "李四", "上海市", "310114")))

        val lines = fragment.binding.rvRecommendLines
        // Recommendations arrive from the backend once both addresses are set; the seeded line is
        // the only one.
        waitFor { lines.adapter!!.itemCount == 1 }
        assertTrue("近邻物流" in texts(lines.row(0)))
        assertEquals("填写运单", fragment.binding.btnOrder.text.toString())

        fragment.binding.btnOrder.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Only peeked at, not taken, so that answer below can still find and check the signing
        // page's intent.
        val page = shadowOf(activity).peekNextStartedActivity()
        // the page shows the agreement with its 签署 form; submitting the form signs
        assertTrue("签署" in String(URL(page.getStringExtra("load_data")).readBytes()))
        (URL(page.getStringExtra("load_data")).openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); inputStream.readBytes() }
        // Returning OK from the signing page makes the fragment open the order form with the
        // chosen receiver.
        answer(TransferContractWebViewActivity::class.java, null)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(CreateOrderActivity::class.java.name, order.component!!.className)
        assertEquals("李四", (order.getSerializableExtra("key_receive_city") as AddressBookInfo).name)
        // back from the order form, the signing isn't handled again
        controller.pause().stop().restart().start().resume()
        // Runs whatever the resume posted before checking that nothing new was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun specialLineSearchTakesTheLocatedCityAndAPickedOneAndOpensTheResults() {
        verified(1)
        val fragment = homeTab<SpecialLineSearchFragment>()
        // The sync stamp turning non-zero shows that the sync has run, and the send city is read
        // only after that.
        waitFor { MMKV.defaultMMKV().decodeLong("key_last_time") != 0L }
        assertEquals("济南市", fragment.binding.tvSendCity.text.toString())
        fragment.binding.tvReceiveCity.performClick()
        lateinit var dialog: SelectAddressDialog
        // The dialog is a child fragment of the search fragment and can be used once its view
        // exists.
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<SelectAddressDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        for (name in listOf("上海", "上海", "不限")) { // the grid shows short names
            val grid = dialog.binding.rvAddress
            // The grid is looked up afresh in each round, and the row is found by the short name
            // it contains; "上海" is picked twice, then "不限".
            val position = (0 until grid.adapter!!.itemCount).first { name in texts(grid.row(it)) }
            grid.row(position).performClick()
            // A short idle lets the work posted by the tap run before the next level is searched.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        assertEquals("上海市", fragment.binding.tvReceiveCity.text.toString())

        fragment.binding.btnSearch.performClick()
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SpecialLineSearchResultActivity::class.java.name, results.component!!.className)
        // Both cities go out as AddressInfo extras with city-level codes: 370100 for the located
        // Jinan and 310100 for Shanghai.
        assertEquals(listOf(370100, 310100), listOf("key_send_city", "key_receive_city").map { (results.getSerializableExtra(it) as AddressInfo).areaCode })
    }

    @Test
    fun companySearchOpensTheListAndStopsAnUnverifiedUserAfterFiveSearches() {
        // Status 0 leaves the user unverified on both the server and the app.
        verified(0)
        val fragment = homeTab<CompanySearchFragment>()
        fragment.binding.etCompany.setText("物流")
        fragment.binding.btnSearch.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyQueryActivity::class.java.name, list.component!!.className)
        assertEquals("物流", list.getStringExtra("company_name_info"))

        // Setting the server's search count for this account to 5 reaches the limit at once,
        // without running five searches.
        synchronized(backend.state) { backend.index.searches[backend.state.accountByMobile("13800001010")!!.id] = 5 }
        fragment.binding.btnSearch.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // At the limit a dialog mentioning more than five searches appears, and no company list is
        // opened.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.contains("超过5次"))
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}
