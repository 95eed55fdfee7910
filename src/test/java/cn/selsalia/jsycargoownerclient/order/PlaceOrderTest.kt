/*
 * Checks three order-placing screens under Robolectric, each built with the intent extras it
 * reads: the goods spec list, the value-added services and the cargo insurance. Between setUp and
 * tearDown the test instance is registered on EventBus and collects every EventMessage posted, so
 * results the screens hand back are read from events by their event code. A backend with one line
 * and two stations is started once for the class. setUp points the app at it, initialises MMKV and
 * stores a login token.
 */
package cn.selsalia.jsycargoownerclient.order

import android.content.Intent
import android.os.Looper
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.Station
import cn.selsalia.backend.addOrderLine
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.backend.orderData
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.bean.AppreciationService
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification
import cn.selsalia.jsycargoownerclient.order.bean.InsuranceInfo
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// the base application sets what the screens use, without CargoApplication's SDK setup
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlaceOrderTest {
    companion object {
        /**
         * Lazy, so the server starts on first use; the same instance then serves every test until
         * stopBackend.
         */
        private val backend by lazy {
            BackendServer.start().apply {
                addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州", "上海", "330100", "310100", 100.0, 50.0, 5.0,
                    stations = listOf(Station(1, "杭州站", 30.27, 120.15, "张三", "13900000001"),
                        Station(2, "上海站", 31.23, 121.47, "李四", "13900000002"))))
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** The events the screens post, as CreateOrderActivity receives them. */
    private val events = ArrayList<EventMessage<*>>()
    @Subscribe
    fun onEvent(message: EventMessage<Any>) { events += message }

    @Before
    fun setUp() {
        HostConfig.API_HOST = backend.url
        // MMKV has to be initialised before defaultMMKV is used on the next line.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn("13800002222"))
        // JUnit creates a new instance for each test, so events starts empty and collects only
        // what this test's screens post.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun goodsSpecListShowsEachRowOfTheOrder() {
        // Going by the assertion below, the second spec shows 3 pieces, height 100, length 200 and
        // width 150.
        val specs = arrayListOf(CargoSpecification(2, 50, null, 120, 80), CargoSpecification(3, 100, null, 200, 150))
        val activity = Robolectric.buildActivity(OrderGoodsSpecActivity::class.java,
            Intent().putExtra("key_goods_spec", specs)).setup().get()
        val list = activity.binding.rvList
        // Measuring and laying out gives the RecyclerView a size so it binds view holders. Without
        // it, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        val texts = ArrayList<String>()
        // Walks the row's view tree depth first and collects the text of each TextView, so the
        // check does not depend on the item layout's ids.
        fun collect(v: android.view.View) {
            if (v is android.widget.TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(second)
        // The cargo label counts from one, so row index 1 is labelled cargo 2.
        assertTrue(texts.toString(), texts.containsAll(listOf("货物2", "长200cm", "宽150cm", "高100cm", "件数3")))
    }

    @Test
    fun valueAddedServicesComeBackWithTheReceiptOptions() {
        val activity = Robolectric.buildActivity(CargoValueAddedServicesActivity::class.java,
            Intent().putExtra("key_appreciation_service", AppreciationService())).setup().get()
        activity.binding.apply {
            switchReceipt.performClick() // off: every option cleared and locked
            assertFalse(cbSignName.isEnabled)
            switchReceipt.performClick() // on again: the options can be changed
            assertTrue(cbSignName.isEnabled && cbSignIdCard.isEnabled)
            // The assertions below expect the ID-card option to start checked and this click to
            // clear it, and the seal click to set the seal.
            cbSignIdCard.performClick()
            cbSeal.performClick()
            btnConfirm.performClick()
        }
        // Event code 2002 carries the chosen services back. single fails if no such event, or more
        // than one, was posted.
        val service = events.single { it.eventCode == 2002 }.data as AppreciationService
        assertTrue(service.paperReceipt && service.autograph && service.seal)
        assertFalse(service.registerIdNumber)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declaredValueGivesThePremiumAndReturnsIt() {
        val activity = Robolectric.buildActivity(CargoInsuranceActivity::class.java).setup().get()
        // With no value typed, OK is refused with a toast.
        activity.binding.tvOk.performClick()
        assertEquals("请输入货物价值", ShadowToast.getTextOfLatestToast())
        activity.binding.etGoodPrice.setText("20000")
        // The premium appears as soon as the value is typed, without a click: 20000 gives 60.0,
        // that is 0.3 percent.
        waitFor { activity.binding.tvPrice.text.toString() == "60.0" }
        activity.binding.tvOk.performClick()
        // Event code 2003 carries the insurance back, and the equality check compares the insured
        // flag, the value and the premium.
        assertEquals(InsuranceInfo(true, 20000, 60.0), events.single { it.eventCode == 2003 }.data)
        assertTrue(activity.isFinishing)
    }
}
