/*
 * Drives the home screen's standalone activities under Robolectric against an in-process
 * BackendServer. Each test seeds the backend, starts an activity with Robolectric.buildActivity,
 * taps its views, and then checks both what the screens show and what the backend recorded. setUp
 * has to run first, because it points the app's network layer and Room database at the fresh
 * server and stores a signed-in token. The helpers waitFor, waitForList, row and texts turn
 * asynchronous loading and RecyclerView rows into plain waits and lists of strings.
 * jinanShanghaiLines and lineResults give the line, company and detail tests one shared setup.
 */
package cn.selsalia.jsycargoownerclient.index

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.Station
import cn.selsalia.backend.addLine
import cn.selsalia.backend.addLineCarrier
import cn.selsalia.backend.addPark
import cn.selsalia.backend.index
import cn.selsalia.backend.mine
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.view.dialog.SelectDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.database.AppDatabase
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import cn.selsalia.jsycargoownerclient.index.line.SpecialLineHomeActivity
import cn.selsalia.jsycargoownerclient.index.line.SpecialLineSearchResultActivity
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.CompanyHomepageActivity
import cn.selsalia.jsycargoownerclient.index.query.CompanyQueryActivity
import cn.selsalia.jsycargoownerclient.index.query.ParkHomeActivity
import cn.selsalia.jsycargoownerclient.index.query.ParkQueryActivity
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import com.amap.api.location.AMapLocation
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IndexJobsTest {
    /**
     * Started fresh for every test in setUp and stopped in stopBackend, so parks, lines and
     * accounts seeded by one test never carry over to the next.
     */
    private lateinit var backend: BackendServer

    @After
    fun stopBackend() = backend.stop()

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Each test's server has its own URL, so the host is replaced on every run rather than set
        // once.
        HostConfig.API_HOST = backend.url
        // RemoteDataSource keeps the service of the first host it saw in this JVM: point it here
        RemoteDataSource::class.java.getDeclaredField("apiService\$delegate").apply { isAccessible = true }.get(RemoteDataSource).let { lazy ->
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Injection.provideRetrofitManager(backend.url).getRestApiService(ApiService::class.java))
        }
        // the Room singleton of an earlier test's application is closed by now: open this one's
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The token from backend.signIn makes the app's requests act as the account of this mobile
        // number; it is stored before any activity is built, so even the first request carries it.
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800001010"))
        val app = RuntimeEnvironment.getApplication()
        // Granting both location permissions and enabling the GPS provider lets the screens'
        // location checks pass under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Polls done for up to ten seconds and fails with "timed out" after that; between checks it
     * advances the main looper by 20 ms and sleeps 20 ms of real time, so network callbacks and
     * delayed main-thread work both get to run.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // the main looper's clock moves on too, for the screens' delays
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The real sleep gives the backend and the app's worker threads time to answer;
            // advancing only the looper's clock would spin without waiting for them.
            Thread.sleep(20)
        }
    }

    /** The list [id] of a page of the activity's pager (laid out once, so that the pages are made), once it holds [count] rows. */
    private fun waitForList(activity: android.app.Activity, id: Int, count: Int): RecyclerView {
        // Measuring and laying out the whole window at a fixed 1080x1920 makes the pager create
        // its pages and their lists; until then no RecyclerView with the id may exist.
        val window = activity.window.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        // Several pages can hold a list with the same id, so every match is collected and the
        // first one whose adapter reaches count is returned.
        waitFor { lists(window, id).any { it.adapter?.itemCount == count } }
        return lists(window, id).first { it.adapter?.itemCount == count }
    }

    /**
     * Depth-first walk from view that returns every RecyclerView carrying id, in child order; a
     * view that is not a ViewGroup ends the recursion.
     */
    private fun lists(view: View, id: Int): List<RecyclerView> =
        (if (view.id == id && view is RecyclerView) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it), id) } else emptyList()

    /**
     * The width is exact and the height at most 1920, so the list lays out only as many rows as
     * fit; a position beyond that height has no view holder, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.texts(position: Int) = texts(row(position))

    /**
     * Lays the list out again for each row and returns the texts of all itemCount rows in adapter
     * order.
     */
    private fun RecyclerView.rowTexts() = (0 until adapter!!.itemCount).map { texts(row(it)) }

    /**
     * Flattens the text of every TextView under view depth first, so a row reads as its labels in
     * layout order; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun informationCorrectionNeedsATypeThenStoresTheReport() {
        // A line report: the line id becomes the stored resourceId, and its two city names become
        // the resourceName joined with " -> ".
        val line = SpecialLineInfo(lineId = "77", deliverName = "济南市", receiveName = "上海市", lineType = 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), InformationCorrectActivity::class.java)
            .putExtra("correct_problem_type", InformationCorrectActivity.PROBLEM_TYPE_LINE).putExtra("correct_line_info", line)
        val activity = Robolectric.buildActivity(InformationCorrectActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.et_consult)!!.text = "电话打不通"
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        // Commit is refused while no problem type is ticked, even though the description is filled
        // in.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast())

        val types = activity.findViewById<RecyclerView>(R.id.rv_type)!!
        // Ticking rows 1 and 5 stores their labels joined by a comma in row order, which gives the
        // "地址不准确,其他" checked below.
        types.row(1).findViewById<CheckBox>(R.id.rb_info_type)!!.performClick()
        types.row(5).findViewById<CheckBox>(R.id.rb_info_type)!!.performClick()
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        // The activity finishes itself once the server accepts the report, and the toast is read
        // only after that.
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val report = backend.index.corrections.single()
        assertEquals(listOf("77", "济南市 -> 上海市", "地址不准确,其他", "电话打不通"), listOf(report.resourceId, report.resourceName, report.problemType, report.content))
    }

    @Test
    fun parkQueryListsTheLocatedCitysParksNearestFirstAndOpensOne() {
        // Two parks share area 370100 and the third is in 370200, so a list limited to the located
        // city holds exactly two rows.
        backend.addPark("西郊物流园", 370100, "济南市槐荫区", 36.67, 116.90, "王经理", "13900001111")
        backend.addPark("东站物流园", 370100, "济南市历城区", 36.68, 117.07)
        backend.addPark("青岛港物流园", 370200, "青岛市黄岛区", 36.0, 120.2)
        val activity = Robolectric.buildActivity(ParkQueryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_company)!!
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("济南市", activity.findViewById<TextView>(R.id.tv_city)!!.text.toString())
        val first = texts(list.row(0))
        // The east park is the first row, and its distance shows as 5.2km.
        assertTrue(first.toString(), "东站物流园" in first && "5.2km" in first)
        assertTrue("西郊物流园" in texts(list.row(1)))

        list.row(1).performClick()
        // The intent that the click started is handed to a new controller, so the park page opens
        // with the extras the list passed.
        val screen = Robolectric.buildActivity(ParkHomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val home = screen.get()
        waitFor { home.findViewById<TextView>(R.id.tv_company_name)!!.text.toString() == "西郊物流园" }
        assertEquals("联系人：王经理", home.findViewById<TextView>(R.id.tv_contact_name)!!.text.toString())
        // The first park added, which is the one opened, now shows one visit on the backend.
        assertEquals(1, backend.index.parks.values.first().visit)

        // the map-app choice is open when the phone turns: the screen comes back without it
        home.findViewById<TextView>(R.id.tv_address)!!.performClick()
        // Idling after the tap lets the SelectDialog show before recreate; idling again after
        // recreate lets the restored fragments settle before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<SelectDialog>())
    }

    /** Two carriers from Jinan to Shanghai (the nearer one rated lower) and one to Beijing. */
    private fun jinanShanghaiLines() {
        // commentCount is set on each carrier after it is added, which gives the near carrier 3
        // and the far carrier 5.
        val near = backend.addLineCarrier("近邻物流", 370100, "济南市历下区", 36.67, 117.03, "13900003333").apply { commentCount = 3f }
        val far = backend.addLineCarrier("远方物流", 370100, "济南市长清区", 36.40, 116.70).apply { commentCount = 5f }
        backend.addLine(near, "370102", "济南市", "310100", "上海市", weightPrice = 120.0, stations = listOf(
            Station(1, "济南市历下区经十路88号", 36.66, 117.05, "赵站长", "13900004444"), Station(2, "上海市嘉定区曹安路9号", 31.3, 121.2, "钱站长", "13900005555")))
        // Both Shanghai lines are listed later, although their codes differ (370102 against
        // 370100, and 310100 against 310101); the Beijing line is not listed.
        backend.addLine(far, "370100", "济南市", "310101", "上海市", weightPrice = 100.0)
        backend.addLine(far, "370100", "济南市", "110100", "北京市")
        // The stored location at 36.66, 117.02 lies next to the near carrier (36.67, 117.03) and
        // away from the far one (36.40, 116.70), which is the order the distance sort and the
        // company list expect.
        MMKV.defaultMMKV().encode("key_location_info", AMapLocation().apply { latitude = 36.66; longitude = 117.02 })
    }

    /**
     * Opens the results page for Jinan (370100) to Shanghai (310100), both given as city-level
     * AddressInfo extras.
     */
    private fun lineResults(): SpecialLineSearchResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SpecialLineSearchResultActivity::class.java)
            .putExtra("key_send_city", AddressInfo(370100, 2, "济南市", 370000, null))
            .putExtra("key_receive_city", AddressInfo(310100, 2, "上海市", 310000, null))
        return Robolectric.buildActivity(SpecialLineSearchResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun specialLineResultsListTheCitiesLinesSortByDistanceAndOpenOne() {
        jinanShanghaiLines()
        val activity = lineResults()
        val list = activity.binding.rvLines
        // Two rows, because the Beijing line is left out.
        waitFor { list.adapter!!.itemCount == 2 }
        // Before any sort is chosen, the far carrier, which has the higher rating, comes first.
        assertTrue(list.texts(0).toString(), "远方物流" in list.texts(0) && "近邻物流" in list.texts(1))

        activity.binding.tvSort.performClick()
        // The sort menu is a popup window, so it is found through the application's shadow and not
        // among the activity's views; its row 0 is the "距离最近" mode.
        val sorts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_sort_mode_list)!!
        sorts.row(0).findViewById<View>(R.id.ll_sort_mode)!!.performClick()
        waitFor { "近邻物流" in list.texts(0) }
        assertEquals("距离最近", activity.binding.tvSort.text.toString())

        list.row(0).findViewById<View>(R.id.cl_line)!!.performClick()
        // The row's click carries the whole SpecialLineInfo as a serializable extra.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SpecialLineHomeActivity::class.java.name, opened.component!!.className)
        assertEquals("近邻物流", (opened.getSerializableExtra("special_line_info") as SpecialLineInfo).carrierName)
    }

    @Test
    fun specialLineDetailShowsItsSitesDialsThePrivacyNumberAndOrdersAfterSigning() {
        jinanShanghaiLines()
        // The cached CenterBean has identityStatus 1 and authStatus 0; with it, the order button
        // leads to the agreement dialog below.
        MMKV.defaultMMKV().encode("key_center_info", CenterBean(identityStatus = 1, authStatus = 0))
        val results = lineResults()
        waitFor { results.binding.rvLines.adapter!!.itemCount == 2 }
        // In the initial order, row 1 is the near carrier, whose line has the stations.
        results.binding.rvLines.row(1).findViewById<View>(R.id.cl_line)!!.performClick()
        val activity = Robolectric.buildActivity(SpecialLineHomeActivity::class.java, shadowOf(results).nextStartedActivity).setup().get()
        waitFor { activity.binding.tvCompanyName.text.toString() == "近邻物流" }
        // The backend counted this opening as the line's first view.
        assertEquals("浏览1", activity.binding.tvBrowseNum.text.toString())
        assertEquals("￥120.0/吨", activity.binding.tvWeightPrice.text.toString())
        val sites = waitForList(activity, R.id.rv_deliver_city, 1)
        // The station phone shows masked as 139****4444, while the dial intent below carries the
        // full number.
        assertTrue(sites.texts(0).toString(), "济南市历下区经十路88号" in sites.texts(0) && "139****4444" in sites.texts(0))
        sites.row(0).findViewById<View>(R.id.iv_mobile)!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:13900004444", shadowOf(activity).nextStartedActivity.dataString)

        // not signed yet: the agreement dialog, its link opens the signing page, signing there opens the order
        activity.binding.btnOrder.performClick()
        // The dialog is polled for because it only appears after the app's checks come back.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(TransferContractWebViewActivity::class.java.name, page.component!!.className)
        // the page shows the agreement with its 签署 form; submitting the form signs
        assertTrue("签署" in String(URL(page.getStringExtra("load_data")).readBytes()))
        (URL(page.getStringExtra("load_data")).openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); inputStream.readBytes() }
        // Reporting RESULT_OK from the signing page is what makes the detail screen go on to the
        // order form; the POST above has already recorded the signature on the backend.
        shadowOf(activity).receiveResult(page, android.app.Activity.RESULT_OK, null)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(CreateOrderActivity::class.java.name, order.component!!.className)
        assertEquals("近邻物流", (order.getSerializableExtra("order_line_info") as SpecialLineInfo).carrierName)
    }

    @Test
    fun companyQueryListsMatchingCompaniesNearestFirstAndOpensOne() {
        jinanShanghaiLines()
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyQueryActivity::class.java).putExtra("company_name_info", "物流")
        val activity = Robolectric.buildActivity(CompanyQueryActivity::class.java, intent).setup().get()
        val list = activity.binding.rvCompany
        waitFor { list.adapter!!.itemCount == 2 }
        // The first text in each row that ends in "物流" is the company name, and the near carrier
        // comes before the far one.
        assertEquals(listOf("近邻物流", "远方物流"), list.rowTexts().map { row -> row.first { it.endsWith("物流") } })

        activity.binding.editSearch.setText("远方")
        activity.binding.ivSearch.performClick()
        // Searching for "远方" narrows the list to one company.
        waitFor { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyHomepageActivity::class.java.name, opened.component!!.className)
        // The carrier id is passed as a string extra.
        assertEquals(backend.index.carriers.values.single { it.name == "远方物流" }.id.toString(), opened.getStringExtra("key_carrier_id"))
    }

    @Test
    fun companyHomepageFollowsAndUnfollowsAndReturnsItsViews() {
        jinanShanghaiLines()
        val carrier = backend.index.carriers.values.single { it.name == "远方物流" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyHomepageActivity::class.java).putExtra("key_carrier_id", carrier.id.toString())
        val activity = Robolectric.buildActivity(CompanyHomepageActivity::class.java, intent).setup().get()
        waitFor { activity.binding.tvCompanyName.text.toString() == "远方物流" }
        assertEquals("+ 关注", activity.binding.btnFollow.text.toString())
        activity.binding.btnFollow.performClick()
        waitFor { activity.binding.btnFollow.text.toString() == "已关注" }
        // follows maps the signed-in account to its set of followed carrier ids; following adds
        // this carrier, and unfollowing leaves the set empty but still present.
        assertEquals(setOf(carrier.id), backend.mine.follows.values.single())
        activity.binding.btnFollow.performClick()
        waitFor { activity.binding.btnFollow.text.toString() == "+ 关注" }
        assertTrue(backend.mine.follows.values.single().isEmpty())

        activity.binding.ivBack.performClick()
        // Back sets a result that carries the page's view count, which is 1 after this single
        // opening.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("key_view_count", 0))
    }
}
