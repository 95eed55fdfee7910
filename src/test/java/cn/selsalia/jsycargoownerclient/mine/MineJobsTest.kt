/*
 * Exercises the "mine" screens against a fresh local backend per test: profile and avatar upload,
 * the address book and add-address form, the data centre totals, the message centre, and binding
 * an inviter. Each test seeds backend state directly under its lock, opens an activity through
 * open, and drives it with clicks. waitFor polls the main looper while replies arrive on other
 * threads. Assertions read both the screens and the backend's stored state.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.addOrder
import cn.selsalia.backend.addOrderLine
import cn.selsalia.backend.addPaidOrder
import cn.selsalia.backend.mine
import cn.selsalia.backend.orderData
import cn.selsalia.backend.recordOrderEvent
import cn.selsalia.backend.requestSelfPickup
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
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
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
class MineJobsTest {
    private val mobile = "13800000001"
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // a line at 100 yuan a ton: an order of n tons costs 100 n
        backend.addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州市", "上海市", "330100", "310100", 100.0, 0.0, 0.0))
        // MMKV must be initialized before defaultMMKV is used. The stored token lets each test
        // start signed in as mobile.
        HostConfig.API_HOST = backend.url
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds an explicit intent for the reified activity class, lets the caller add extras, and
     * runs it through setup() before returning the instance.
     */
    private inline fun <reified A : Activity> open(intent: Intent.() -> Unit = {}): A = Robolectric.buildActivity(
        A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java).apply(intent)
    ).setup().get()

    /** Runs the main looper until [done] holds; network calls answer on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // About ten seconds in all. It idles the looper before each check, so a condition that
        // already holds costs no sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Lays the list out again on each call, so rows are bound after new data arrives. Callers
     * fetch the list afresh after every wait.
     */
    private fun Activity.list(id: Int) = requireViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Copies the user's stored addresses under the backend's lock, or returns an empty list when
     * none were stored.
     */
    private fun addresses() = synchronized(backend.state) { backend.mine.addresses[backend.state.accountByMobile(mobile)!!.id].orEmpty().toList() }

    /**
     * Writes straight into the backend's address store, skipping the screens, with a fresh id from
     * nextId().
     */
    private fun storeAddress(name: String, phone: String, address: String) = synchronized(backend.state) {
        backend.mine.addresses.getOrPut(backend.state.accountByMobile(mobile)!!.id) { ArrayList() } += JsonObject().apply {
            addProperty("id", backend.state.nextId().toString())
            addProperty("name", name); addProperty("mobile", phone); addProperty("address", address)
        }
    }

    @Test
    fun profileShowsTheUserAndTakesANewAvatarFromTheGallery() {
        // Set before the screen opens. Sex 2 is expected to display as 女.
        synchronized(backend.state) { backend.state.accountByMobile(mobile)!!.apply { name = "赵六"; sex = 2 } }
        val activity = open<UserInformationActivity>()
        waitFor { activity.binding.itemName.binding.editItemInfo.text.toString() == "赵六" }
        assertEquals("女", activity.binding.itemSex.binding.editItemInfo.text.toString())

        // the gallery refuses taps within 600 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.binding.rlHeader.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the gallery answers with a picture
        val picture = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the picker's result listener directly with one LocalMedia whose realPath is a
        // three-byte file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        // The upload completes asynchronously. The avatar then becomes a URL under the backend's
        // files path, and the same bytes sit in its file store.
        waitFor { synchronized(backend.state) { backend.state.accountByMobile(mobile)!!.avatar } != null }
        val avatar = backend.state.accountByMobile(mobile)!!.avatar!!
        assertTrue(avatar.startsWith(backend.url + "files/"))
        assertTrue(synchronized(backend.state) { backend.state.files.values.any { it.bytes.contentEquals(byteArrayOf(1, 2, 3)) } })
    }

    @Test
    fun addressBookPicksAnAddressForTheOrderAndDeletesOne() {
        storeAddress("张三", "13900000001", "济南市历下区泉城路1号")
        storeAddress("李四", "13900000002", "青岛市市南区东海西路")
        val picker = open<AddressBookActivity>()
        waitFor { picker.list(R.id.rv_address).adapter!!.itemCount == 2 }
        // Opened without a source extra, tapping a row returns that address. Row 1 is the second
        // one stored.
        picker.list(R.id.rv_address).row(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("李四", (shadowOf(picker).resultIntent.getSerializableExtra("key_address_book_info") as AddressBookInfo).name)

        // With source 2 the same screen manages the book, and deleting asks for confirmation
        // first.
        val book = open<AddressBookActivity> { putExtra("key_address_book_source", 2) }
        waitFor { book.list(R.id.rv_address).adapter!!.itemCount == 2 }
        book.list(R.id.rv_address).row(0).requireViewById<View>(R.id.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // positiveButton accepts either AlertDialog class. Any other dialog fails the cast.
        positiveButton(ShadowDialog.getLatestDialog()).performClick()
        waitFor { book.list(R.id.rv_address).adapter!!.itemCount == 1 }
        // Row 0 was 张三, so only 李四 remains on the backend.
        assertEquals(listOf("李四"), addresses().map { it.get("name").asString })
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    private fun positiveButton(dialog: Dialog): View =
        (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(Dialog.BUTTON_POSITIVE)
            ?: (dialog as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE)

    @Test
    fun addAddressRefusesAnEmptyOrMalformedPhone() {
        val activity = open<AddAddressActivity>()
        activity.requireViewById<TextView>(R.id.et_name).text = "王五"
        activity.requireViewById<TextView>(R.id.et_address).text = "济南市历下区泉城路1号"
        // Name and address are filled but the phone is empty, so the first refusal is the missing
        // phone. A seven-digit number then draws the malformed-number toast.
        activity.requireViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast())
        activity.requireViewById<TextView>(R.id.et_phone).text = "1380000"
        activity.requireViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast())
        // Idling lets anything queued run before checking that nothing reached the backend.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(addresses().isEmpty())
    }

    @Test
    fun addAddressTakesThePointFromTheMapAndSavesIt() {
        val activity = open<AddAddressActivity>()
        activity.requireViewById<TextView>(R.id.et_name).text = "王五"
        activity.requireViewById<TextView>(R.id.et_phone).text = "13900000003"
        // The location icon starts the map for a result. The test answers with a place instead of
        // running the map.
        activity.requireViewById<View>(R.id.iv_location).performClick()
        val map = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            map.intent, Activity.RESULT_OK, Intent().putExtra(
                "key_address_info", MapAddressInfo("泉城广场", "山东省", "济南市", "历下区", 36.6612, 117.0172, "370102005")
            )
        )
        activity.requireViewById<View>(R.id.btn_confirm).performClick()
        waitFor { activity.isFinishing }
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast())
        val saved = addresses().single()
        // address comes from the place's first field and area from its district. zoningCode is the
        // first six characters of 370102005.
        assertEquals(listOf("王五", "13900000003", "泉城广场", "历下区", "370102"),
            listOf("name", "mobile", "address", "area", "zoningCode").map { saved.get(it).asString })
    }

    @Test
    fun addAddressReturnsTheAddressToTheOrderWithoutSavingIt() {
        val given = AddressBookInfo(address = "泉城广场", area = "历下区", name = "张三", mobile = "13900000001")
        val activity = open<AddAddressActivity> {
            // With this flag and a given address, confirming returns the address as the result.
            putExtra("key_is_show_save_address", true)
            putExtra("key_address_book_info", given)
        }
        activity.requireViewById<TextView>(R.id.et_name).text = "王五"
        activity.requireViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val returned = shadowOf(activity).resultIntent.getSerializableExtra("key_address_book_info") as AddressBookInfo
        // Only the name differs: the returned info must equal the input with the edited name.
        assertEquals(given.copy(name = "王五"), returned)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(addresses().isEmpty())
    }

    @Test
    fun dataCenterCountsTheOrdersByStateAndMonth() {
        // placed and paid, then on the road, waiting to be fetched, and signed; the signed one placed a year ago
        fun order(tons: Double, status: Int) = backend.addPaidOrder(mobile, "L1", tons).also { backend.recordOrderEvent(it, status, null, "运输中") }
        order(1.0, 40); order(0.5, 40); order(0.205, 70)
        val old = order(0.3, 80)
        synchronized(backend.state) {
            // The signed order still counts in the total of 4, but after moving its creation a
            // year back it is expected to drop out of the 3.
            backend.orderData.orders[old]!!.getAsJsonObject("time").addProperty("createTime", "${LocalDateTime.now().minusYears(1).toLocalDate()} 10:00:00")
        }
        val activity = open<DataCenterActivity>()
        waitFor { activity.text(R.id.tv_all_count) == "4" && activity.text(R.id.tv_order_number) == "3" }
        assertEquals("2", activity.text(R.id.tv_transport_count))
        assertEquals("1", activity.text(R.id.tv_wait_sign_count))
        // At 100 a ton, 1.0, 0.5, 0.205 and 0.3 tons give 100 + 50 + 20.5 + 30 = 200.50. The
        // 170.50 below leaves out the year-old order's 30.
        assertEquals("¥200.50", activity.text(R.id.tv_total_money))
        assertEquals("170.50", activity.text(R.id.tv_pay_money))
        val chart = activity.requireViewById<PieChart>(R.id.chart)
        // Four orders in all: the two at status 40 make 50%, and the ones at 70 and 80 make 25%
        // each. The formatter prints two decimals.
        assertEquals(listOf(50f, 25f, 25f), chart.data!!.dataSet.entries.map { it.value })
        assertEquals("50.00%", chart.data!!.valueFormatter.getPieLabel(50f, null))
    }

    @Test
    fun messageCentreMarksReadAndAgreesToASelfPickupChange() {
        // an order sent to this user, to be delivered to the door
        val order = backend.addOrder("13800000002", "L1", 0.8, consigneeMobile = mobile)
        // Delivery method starts at 2, and agreeing must turn it into 1.
        synchronized(backend.state) { backend.orderData.orders[order]!!.getAsJsonObject("transport").addProperty("deliveryMethod", 2) }
        val notice = backend.sendMessage(mobile, "您的订单已发货")
        val change = backend.requestSelfPickup(order, "收货地址不在派送范围内") // to the consignee, this user
        val activity = open<MessageListActivity>()
        waitFor { activity.list(R.id.rv_msg).adapter!!.itemCount == 2 }
        val rows = activity.list(R.id.rv_msg)
        // the newest first: the change request
        rows.row(0).requireViewById<View>(R.id.btn_msg_agree).performClick()
        // Agreeing relabels the button and sets the request's status to 1 and its read flag on the
        // backend.
        waitFor { activity.list(R.id.rv_msg).row(0).requireViewById<TextView>(R.id.btn_msg_agree).text == "已同意" }
        assertEquals(1, change.status)
        assertTrue(change.read)
        assertEquals(1, synchronized(backend.state) { backend.orderData.orders[order]!!.getAsJsonObject("transport").get("deliveryMethod").asInt })

        // Tapping the plain notice must mark it read on the backend.
        activity.list(R.id.rv_msg).row(1).performClick()
        waitFor { notice.read }
    }

    @Test
    fun loadingMorePastTheLastFullPageKeepsTheShownMessages() {
        // Twenty messages fill the first page, so the second page comes back empty.
        repeat(20) { backend.sendMessage(mobile, "通知$it") }
        val activity = open<MessageListActivity>()
        waitFor { activity.list(R.id.rv_msg).adapter!!.itemCount == 20 }
        // the list asks for the second page, as pulling up at its end does; it comes back empty
        val refresh = activity.requireViewById<SmartRefreshLayout>(R.id.srl_refresh)
        // Reads private SmartRefreshLayout fields by reflection, so these names must match the
        // library's own field names.
        fun field(name: String) = SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("mLoadMoreListener").get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        // The no-more-data flag shows the empty page was handled. The count must stay at 20 rather
        // than be cleared.
        waitFor { field("mFooterNoMoreData").getBoolean(refresh) }
        assertEquals(20, activity.list(R.id.rv_msg).adapter!!.itemCount)
    }

    @Test
    fun inviteFindsTheInviterByMobileAndBindsIt() {
        // signIn creates the inviter's account, so searching by that mobile finds exactly one
        // user.
        backend.signIn("13900000009")
        val inviter = synchronized(backend.state) { backend.state.accountByMobile("13900000009")!!.apply { name = "赵六" } }
        val activity = open<InviteActivity>()
        activity.requireViewById<TextView>(R.id.edit_search).text = "13900000009"
        activity.requireViewById<View>(R.id.iv_search).performClick()
        waitFor { activity.list(R.id.rv_user).adapter!!.itemCount == 1 }
        activity.requireViewById<View>(R.id.btn_bind).performClick()
        waitFor { activity.isFinishing }
        // Binding returns the inviter's id as a string extra and records it as this user's inviter
        // on the backend.
        assertEquals(inviter.id.toString(), shadowOf(activity).resultIntent.getStringExtra("key_inviter_id"))
        assertEquals(inviter.id, backend.state.accountByMobile(mobile)!!.inviterUserId)
    }
}
