/*
 * Tests what a shipper or receiver can do with an existing order, against one in-process backend
 * shared by the whole class. Orders are placed and advanced by calling the backend directly,
 * through its HTTP API and its test hooks for payments and order events. The screen under test is
 * then built with the resulting order. Each test instance takes its own sender and receiver
 * numbers, so the order lists show only that test's orders. Helpers poll the main looper while the
 * backend answers on other threads. Other helpers lay out lists so their rows can be tapped and
 * read.
 */
package cn.selsalia.jsycargoownerclient.order

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.location.LocationManager
import android.widget.Button
import android.widget.EditText
import cn.selsalia.backend.payAccount
import cn.selsalia.backend.setPayPassword
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.order.adapter.OrderListAdapter
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import cn.selsalia.jsycargoownerclient.pay.PayPwdActivity
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.backend.BackendServer
import cn.selsalia.backend.OrderLine
import cn.selsalia.backend.Station
import cn.selsalia.backend.addOrderLine
import cn.selsalia.backend.follow
import cn.selsalia.backend.orderData
import cn.selsalia.backend.receivePayment
import cn.selsalia.backend.recordOrderEvent
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.help.camera.CameraActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.rejection.OrderRejectionActivity
import cn.selsalia.jsycargoownerclient.order.stub.ElectronicStubActivity
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Each test leaves MMKV holding the token of whichever user it last logged in as. setUp logs the
 * sender in again before the next test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OrderFollowTest {
    companion object {
        // One server for the class: the app keeps the host it first read.
        private val backend by lazy {
            BackendServer.start().apply {
                // The same line and stations as the order form tests. The order placed below names
                // line L1, and its self-delivery site is at the first station.
                addOrderLine(OrderLine("L1", "C1", "顺达物流", "杭州", "上海", "330100", "310100", 100.0, 50.0, 5.0,
                    stations = listOf(Station(1, "杭州站", 30.27, 120.15, "张三", "13900000001"),
                        Station(2, "上海站", 31.23, 121.47, "李四", "13900000002"))))
            }
        }
        /**
         * JUnit builds a new instance for each test, and each instance increments this counter
         * once. Every test therefore gets a fresh pair of numbers, e.g. 13800010001 and
         * 13900010001 for the first.
         */
        private var users = 0
    }

    /**
     * ++users runs before the receiver line reads users, so both numbers share the same suffix.
     */
    private val sender = "1380001%04d".format(++users)
    private val receiver = "1390001%04d".format(users)

    /**
     * The host and the token must be in place before any screen or helper call reaches the
     * backend.
     */
    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        HostConfig.API_HOST = backend.url
        logIn(sender)
    }

    /**
     * Signing in through the backend and storing the token under the app's key switches both the
     * screens and call() to that user.
     */
    private fun logIn(mobile: String) = MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))

    /**
     * Sends one HTTP request as the user whose token is in MMKV and returns the response parsed as
     * a JSON object. Callers read its data member.
     */
    private fun call(method: String, path: String, body: Any? = null): JsonObject {
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The token is read at call time, so a logIn just before takes effect here.
        connection.setRequestProperty("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("KEYTOKEN"))
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // The body is written only when given. GET and DELETE calls send none.
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // Reading inputStream performs the request. HttpURLConnection throws IOException here for
        // an error status, which fails the test.
        return JsonParser.parseString(connection.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    /** An order placed by the sender as the order form would place it; door pickup when [pickingMethod] is 2. */
    private fun placeOrder(pickingMethod: Int = 2): String {
        // A fresh order id is requested first, and the order is then saved under that id.
        val id = call("GET", "jiashiyun-order/admin-api/orders/id")["data"].asString
        // The cargo (1.5 t, 2.0 m³, 3 pieces) and the coordinates here are what later tests expect
        // to see on screens and maps. The self-delivery site is the text the navigation test
        // expects in the route intent.
        val body = mapOf(
            "carrier" to mapOf("lineId" to "L1", "lineName" to "杭州—上海", "carrierName" to "顺达物流"),
            "address" to mapOf("consignorName" to "王五", "consignorMobile" to sender, "consignorProvince" to "浙江省",
                "consignorCity" to "杭州市", "consignorArea" to "西湖区", "consignorAddress" to "文三路 1 号",
                "consignorLat" to 30.28, "consignorLon" to 120.12, "consigneeName" to "赵六", "consigneeMobile" to receiver,
                "consigneeProvince" to "上海市", "consigneeCity" to "上海市", "consigneeArea" to "黄浦区",
                "consigneeAddress" to "南京东路 2 号", "consigneeLat" to 31.24, "consigneeLon" to 121.49),
            "cargo" to mapOf("cargoName" to "机床配件", "cargoNumber" to 3, "cargoNumberType" to 1, "cargoPacking" to "1",
                "cargoVolume" to 2.0, "cargoWeight" to 1.5, "cargoWeightUnit" to 1),
            "transport" to mapOf("pickingMethod" to pickingMethod, "deliveryMethod" to 2, "selfDeliverySite" to "杭州站 文三路 9 号"),
            "appreciationService" to mapOf("freightInsurance" to false), "paymentMethod" to 1, "orderingMethod" to 1, "serviceRemarks" to "",
            "ordersPictures" to listOf(mapOf("type" to 1, "url" to backend.url + "goods.png")))
        // The backend answers data true when it accepts the order.
        assertTrue(call("POST", "jiashiyun-order/admin-api/orders/$id", body)["data"].asBoolean)
        return id
    }

    /** The order as the detail endpoint gives it to the screens. */
    private fun orderInfo(id: String): OrderInfo =
        Gson().fromJson(call("GET", "jiashiyun-order/admin-api/orders/$id")["data"], OrderInfo::class.java)

    /**
     * Reads the stored status code straight from the backend's order map while holding its state
     * object. It throws if the id is unknown.
     */
    private fun status(id: String) = synchronized(backend.state) { backend.orderData.orders[id]!!["status"].asJsonObject["status"].asInt }

    /**
     * Idles the main looper before each check, up to 100 rounds about 100 ms apart, so roughly 10
     * s. On timeout it throws an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Idles so the confirmation dialog is shown, taps its positive button, and idles again so the
     * click's work runs.
     */
    private fun confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects the text of every TextView under a view, depth first. Buttons and EditTexts are
     * TextViews, so their labels and contents are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lays a RecyclerView out at 1080 × 5000 so every row of a short list gets a view holder that
     * can be found and tapped.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /** The home page on the orders tab, and the first row of 全部 in the sender's list or the receiver's. */
    private fun firstRow(send: Boolean): Pair<HomePageActivity, View> {
        // Clears sticky EventBus events so the new home page does not receive ones left by earlier
        // activities.
        EventBus.getDefault().removeAllStickyEvents()
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // Tab 1 of the home page holds the order lists. Inside it, tab 0 is the sender's list and
        // tab 1 the receiver's.
        home.binding.tabLayout.getTabAt(1)!!.select()
        // fragments[1] is taken to be the OrderFragment behind that tab.
        val orders = home.fragments[1] as OrderFragment
        if (!send) orders.binding.tabLayout.getTabAt(1)!!.select()
        var rows: RecyclerView? = null
        waitFor("the order list") {
            // Only the resumed send or receive fragment is used, since both may be attached. Its
            // page tagged f0 holds the list of its first page.
            val list = orders.childFragmentManager.fragments.firstOrNull { it.isResumed && if (send) it is SendOrderFragment else it is ReceiveOrderFragment }
            rows = (list?.childFragmentManager?.findFragmentByTag("f0") as OrderListFragment?)?.binding?.rvWaybillList
            (rows?.adapter as OrderListAdapter?)?.data?.isNotEmpty() == true
        }
        // The row is found only after the adapter holds data, and the list is laid out first so
        // position 0 has a holder.
        return home to rows!!.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Cancelling needs a typed reason and a confirmation. The refund is the total minus the pickup
     * fee once a pickup driver has accepted.
     */
    @Test
    fun cancellingNeedsAReasonAndRefundsLessThePickupFee() {
        val id = placeOrder()
        // Marks the order paid, then records event 304 under status 30, so the order is cancelled
        // after pickup was assigned.
        backend.receivePayment(id)
        backend.recordOrderEvent(id, 30, 304, "取货司机已接单", mobile = "13700000001", driverName = "钱七")
        val info = orderInfo(id)
        val controller = Robolectric.buildActivity(CancelOrderActivity::class.java, Intent().putExtra("key_order_info", info)).setup()
        val activity = controller.get()
        // The hint states the fee that will be kept, formatted to two decimals.
        assertTrue(activity.binding.tvCancelHint.text.contains("￥${"%.2f".format(info.price!!.pickupExpenses)}元"))

        assertEquals(View.GONE, activity.binding.clytCancelSuccess.visibility)
        activity.binding.btnCancel.performClick()
        // Submitting without a reason only shows a toast and leaves the order at status 30.
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast())
        assertEquals(30, status(id))

        activity.binding.etReason.setText("计划有变")
        activity.binding.btnCancel.performClick()
        // After the reason is typed, submitting asks for confirmation. The cancel request goes out
        // only after the confirm.
        confirmDialog()
        waitFor("cancelled") { activity.binding.clytCancelSuccess.visibility == View.VISIBLE }
        // Example: if the order cost 190 and pickup 20, 170 is refunded. The backend records that
        // amount per order in follow.refunds.
        val refund = info.price!!.totalExpenses!! - info.price!!.pickupExpenses!!
        // Status 0 is the cancelled state, and the detail carries no progress then.
        assertEquals(0, status(id))
        assertEquals(null, orderInfo(id).status!!.progress) // no progress under 已取消
        assertEquals(refund, backend.follow.refunds[id]!!, 0.001)
        assertTrue(activity.binding.tvRefund.text.toString(), activity.binding.tvRefund.text.startsWith("退还费用:￥${refund}"))
        assertEquals("扣除费用:￥${"%.2f".format(info.price!!.pickupExpenses)} 元", activity.binding.tvDeductMoney.text.toString())

        // Returning reports RESULT_OK with key_order_cancel_result true, which the order detail
        // uses to reload.
        activity.binding.btnReturn.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("key_order_cancel_result", false))
    }

    /**
     * The tracking screen draws the planned route and the route travelled so far. It lists the
     * order's nodes newest first, with older steps of a group folded.
     */
    @Test
    fun trackingShowsThePlannedAndTheTravelledRouteAndTheNodes() {
        val id = placeOrder()
        backend.receivePayment(id)
        backend.recordOrderEvent(id, 30, 304, "取货司机已接单", mobile = "13700000001", driverName = "钱七")
        // Three status-40 events with coordinates build the travelled path: the station, then two
        // points in transit.
        backend.recordOrderEvent(id, 40, 402, "发货站点已接收货物", 30.27, 120.15, "杭州站")
        backend.recordOrderEvent(id, 40, 403, "干线运输中", 30.75, 120.76, "嘉兴")
        backend.recordOrderEvent(id, 40, 403, "干线运输中", 31.0, 121.2, "松江")
        val activity = Robolectric.buildActivity(OrderTrackNodeActivity::class.java,
            Intent().putExtra("key_order_info", orderInfo(id))).setup().get()
        val map = activity.binding.mapview.map
        // Polyline 0 is the planned route from the consignor's coordinates to the consignee's.
        // Polyline 1 ends at the latest event position, 31.0, 121.2.
        waitFor("both routes") { map.polylines.size == 2 }
        assertEquals(LatLng(30.28, 120.12), map.polylines[0].points.first())
        assertEquals(LatLng(31.24, 121.49), map.polylines[0].points.last())
        assertEquals(LatLng(31.0, 121.2), map.polylines[1].points.last())
        // The last marker is drawn with the navi_new icon.
        assertEquals(R.drawable.navi_new, map.markers.last().icon!!.resourceId)

        // newest first: the transit group folds its two older steps behind "展开全部"
        val list = activity.binding.rvList
        // Four items are shown before expanding, and expanding the header adds the two folded
        // transit steps, giving 6.
        waitFor("nodes") { list.adapter!!.itemCount == 4 }
        val header = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(header).toString(), texts(header).containsAll(listOf("在途中", "干线运输中", "展开全部")))
        header.requireViewById<View>(R.id.tv_expand).performClick()
        assertEquals(6, list.adapter!!.itemCount)
    }

    /**
     * A paid order has exactly two nodes, listed newest first: paid, then submitted.
     */
    @Test
    fun nodeListShowsEveryStepOfTheOrder() {
        val id = placeOrder()
        backend.receivePayment(id)
        val activity = Robolectric.buildActivity(OrderNodeActivity::class.java, Intent().putExtra("key_order_id", id)).setup().get()
        val list = activity.binding.rvList
        waitFor("nodes") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("订单已支付", "订单已提交"), (0..1).map {
            // The list is laid out for each index so the holder at that position exists.
            list.laidOut().findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.tv_detail_info).text.toString()
        })
    }

    /**
     * NATIVE graphics makes Bitmaps hold real pixels, which the QR decode below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickupCodeShowsTheDriverAndSavesAnImage() {
        val id = placeOrder()
        // The order is given a pickup driver, whose name and phone the code screen shows.
        backend.recordOrderEvent(id, 30, 304, "取货司机已接单", mobile = "13700000001", driverName = "钱七")
        val info = orderInfo(id)
        // Granting the storage permission lets the save button write the image without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(OrderQRCodeActivity::class.java, Intent().putExtra("key_order_info", info)).setup().get()
        assertEquals("取货码：${info.pickUpCode}", activity.binding.tvCode.text.toString())
        // The pickup code is six characters long.
        assertEquals(6, info.pickUpCode!!.length)
        assertEquals("钱七", activity.binding.tvName.text.toString())
        assertEquals("13700000001", activity.binding.tvPhone.text.toString())

        // the QR image the backend drew reads back as the pickup code
        waitFor("the QR image") { activity.binding.ivQrcode.drawable != null }
        val qr = (activity.binding.ivQrcode.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Copies the bitmap's ARGB pixels into an array for ZXing, which decodes them back into
        // text.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(info.pickUpCode, read.text)

        // Saving writes a file named with the order_info_ prefix into the camera output directory
        // and shows a toast.
        activity.binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val saved = CameraActivity.getOutputDirectory(activity).listFiles()!!.single { it.name.startsWith("order_info_") }
        assertTrue(saved.length() > 0)
    }

    /**
     * The electronic stub shows the waybill fields from the order. Its second tab lists the
     * signed-receipt pictures attached when the order reached status 80.
     */
    @Test
    fun electronicStubShowsTheWaybillAndTheSignedReceipt() {
        val id = placeOrder()
        backend.recordOrderEvent(id, 80, 801, "收货人已签收") // the driver's photo of the signed receipt
        val activity = Robolectric.buildActivity(ElectronicStubActivity::class.java,
            Intent().putExtra("key_order_info", orderInfo(id))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.binding.root)
        // The texts include the weight with its ton unit and the volume with its cubic-metre unit,
        // from the cargo in placeOrder.
        assertTrue(shown.toString(), shown.containsAll(listOf("发货人", "王五", "收货人", "赵六", "南京东路 2 号", "机床配件", "1.5吨", "体积", "2.0方", "运费")))

        activity.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that exactly one receipt fragment is attached after the tab switch.
        val receipts = activity.supportFragmentManager.fragments.filterIsInstance<cn.selsalia.jsycargoownerclient.order.stub.SignReceiptFragment>()
            .single().requireView().requireViewById<RecyclerView>(R.id.rv_picture)
        assertEquals(1, receipts.adapter!!.itemCount)
        assertNotNull("the receipts are laid out", receipts.layoutManager)
    }

    /**
     * The receiver can reject an order that is out for delivery (status 60) with a reason and an
     * uploaded photo. This moves the order to status 90.
     */
    @Test
    fun receiverRejectsWithAReasonAndAPhoto() {
        val id = placeOrder()
        backend.recordOrderEvent(id, 60, 601, "等待送货司机上门")
        // Rejection is done as the receiver, so the token is switched before the screen is built.
        logIn(receiver)
        val activity = Robolectric.buildActivity(OrderRejectionActivity::class.java, Intent().putExtra("key_order_id", id)).setup().get()
        activity.binding.etContent.setText("外包装破损")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps within 0.8 s of the clock's start
        // Tapping the first picture cell opens the picture selector.
        activity.binding.rvPicture.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = File(activity.cacheDir, "damage.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The selector's result callback is invoked directly with a 64-byte file, as if the user
        // had picked it. The screen then uploads it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        // The upload is complete once a picture in the list has a URL from the backend.
        waitFor("uploaded") { activity.mPicList.any { !it.url.isNullOrEmpty() } }

        activity.binding.btnSubmit.performClick()
        confirmDialog()
        waitFor("rejected") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(90, status(id))
        // The stored order gains exactly one picture of type 7, the rejection photo.
        val pictures = synchronized(backend.state) { backend.orderData.orders[id]!!.getAsJsonArray("picture").map { it.asJsonObject } }
        assertEquals(1, pictures.count { it["type"].asInt == 7 })
    }

    /**
     * After the sender revises the weight of a paid order, the form shows the extra amount and
     * opens the cashier. The stored order holds the new weight at once, and the new total is set
     * only after the difference is paid.
     */
    @Test
    fun changingTheSpecsOfAPaidOrderLeavesTheDifferenceToPay() {
        val id = placeOrder()
        backend.receivePayment(id)
        // only the placer may revise: the receiver's row doesn't offer it
        logIn(receiver)
        // The receiver's row hides the left button, so only the sender is offered the revision.
        assertEquals(View.GONE, firstRow(send = false).second.requireViewById<Button>(R.id.btn_left).visibility)
        logIn(sender)
        val (home, row) = firstRow(send = true)
        val revise = row.requireViewById<Button>(R.id.btn_left)
        assertEquals("修改货物规格", revise.text.toString())
        revise.performClick()
        val edit = shadowOf(home).nextStartedActivityForResult.intent
        // The edit screen is built from the intent the list started, so it gets the same order.
        val activity = Robolectric.buildActivity(GoodSpecsActivity::class.java, edit).setup().get()
        val form = activity.binding
        // The form loads the order's specs asynchronously, so the test waits for the stored weight
        // and the button label used for revising.
        waitFor("the order's specs") { form.itemGoodWeight.content == "1.5" && form.btnConfirm.text.toString() == "确认修改" }
        assertEquals("修改货物规格", form.titleView.titleName)

        // the prices the form asked for while filling itself answer before the change
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        // Raising the weight from 1.5 t to 3 t raises the weight price by 1.5 × 100 = 150. The
        // button switches to paying the difference.
        form.itemGoodWeight.content = "3"
        waitFor("the new price") { form.btnConfirm.text.toString() == "支付差价" }
        assertTrue(texts(form.itemReplenishMoney).contains("￥150.00"))
        form.btnConfirm.performClick()
        // Saving first stores the new specs, then opens the cashier for the order.
        waitFor("saved") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val cashier = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(cn.selsalia.jsycargoownerclient.pay.CashierActivity::class.java.name, cashier.component!!.className)
        assertEquals(id, cashier.getStringExtra("key_order_id"))
        // The backend records the difference as 150.0 and already holds the new weight of 3.0.
        assertEquals(150.0, backend.follow.priceDifferences[id]!!, 0.001)
        assertEquals(3.0, synchronized(backend.state) { backend.orderData.orders[id]!!["cargo"].asJsonObject["cargoWeight"].asDouble }, 0.0)

        // opened again before paying: the form is locked and offers the difference
        val again = Robolectric.buildActivity(GoodSpecsActivity::class.java, edit).setup().get()
        // While a difference is unpaid, reopening the form shows only the pay-difference buttons
        // and hides the next button.
        waitFor("pay-difference mode") { again.binding.llCorrectPriceBtn.visibility == View.VISIBLE }
        assertEquals(View.GONE, again.binding.flNext.visibility)

        // the difference is paid from the wallet: the price takes it and the cargo may be revised again
        backend.payAccount(sender, 1).book(200.0, "线下充值")
        backend.setPayPassword(sender, "123456")
        val pay = Robolectric.buildActivity(CashierActivity::class.java, cashier).setup().get()
        waitFor("the difference") { pay.requireViewById<TextView>(R.id.tv_tootle_price).text.toString() == "150.00" }
        // Clearing earlier starts makes sure the peeked activity below is the password page.
        shadowOf(pay).clearNextStartedActivities()
        pay.requireViewById<View>(R.id.btn_pay).performClick()
        waitFor("pay password page") { shadowOf(pay).peekNextStartedActivity() != null }
        val pwd = Robolectric.buildActivity(PayPwdActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        // Typing all six digits is enough to send the payment, so no button is tapped.
        pwd.requireViewById<EditText>(cn.selsalia.baselibrary.R.id.et_verify_code).setText("123456")
        waitFor("paid") { pwd.isFinishing }
        // 200 − 150 leaves 50. The total becomes 190 + 150 = 340, and the cargo may be revised
        // again.
        assertEquals(50.0, backend.payAccount(sender, 1).balance, 0.001)
        assertTrue(orderInfo(id).status!!.reviseCargoStatus)
        assertEquals(340.0, orderInfo(id).price!!.totalExpenses!!, 0.001)
    }

    /**
     * For a self-delivered order, the list row offers the station address and hands it to a map
     * app as an amapuri route request.
     */
    @Test
    fun aSelfDeliveredOrderNavigatesToItsStation() {
        // pickingMethod 1 means the sender brings the goods to the station. Event 301 puts the
        // order in that waiting state.
        val id = placeOrder(pickingMethod = 1)
        backend.recordOrderEvent(id, 30, 301, "等待自送至发货点")
        val app = RuntimeEnvironment.getApplication()
        val maps = ComponentName("map.app", "map.app.RouteActivity")
        // A fake activity that handles VIEW intents with the amapuri scheme makes the app find a
        // map app to choose.
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("amapuri") })
        val station = firstRow(send = true).second.requireViewById<Button>(R.id.btn_right)
        assertEquals("查看站点地址", station.text.toString())
        // The button opens a chooser dialog, and item 0 starts the route intent.
        station.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val route = shadowOf(app).nextStartedActivity.data!!
        assertEquals("amapuri", route.scheme)
        // The search keywords are the self-delivery site stored with the order.
        assertEquals("杭州站 文三路 9 号", route.getQueryParameter("keywords"))
    }

    /**
     * The receiver's reject button on the list works only near the delivery address. Otherwise it
     * shows a toast, and when near it opens the rejection form.
     */
    @Test
    fun theReceiverRejectsFromTheListOnlyWithin5KmOfTheAddress() {
        val id = placeOrder()
        backend.recordOrderEvent(id, 60, 601, "等待送货司机上门")
        logIn(receiver)
        val app = RuntimeEnvironment.getApplication()
        // Location permission and an enabled GPS provider let the app ask for a position instead
        // of failing early.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (home, row) = firstRow(send = false)
        val reject = row.requireViewById<Button>(R.id.btn_left)
        assertEquals("拒收", reject.text.toString())
        // the location stand-in stands in Jinan, far from the address in Shanghai
        reject.performClick()
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "请在5km以内再点击拒收" }
        try {
            // These properties give a position of 31.25, 121.48, roughly 1.5 km from the consignee
            // at 31.24, 121.49, so the check passes.
            System.setProperty("amap.latitude", "31.25")
            System.setProperty("amap.longitude", "121.48")
            reject.performClick()
            waitFor("the rejection form") { shadowOf(home).peekNextStartedActivityForResult() != null }
        } finally {
            // The properties are cleared even on failure so that later tests get the default
            // position.
            System.clearProperty("amap.latitude")
            System.clearProperty("amap.longitude")
        }
        // The form is started for a result with the order id.
        val form = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(OrderRejectionActivity::class.java.name, form.component!!.className)
        assertEquals(id, form.getStringExtra("key_order_id"))
    }

    /**
     * The detail of an unpaid order shows its fields and countdown and offers paying and
     * cancelling. After a cancel result it reloads as cancelled. A signed order offers a claim and
     * a rating.
     */
    @Test
    fun detailShowsTheOrderAndLeadsToPayCancelExceptionsAndClaims() {
        val id = placeOrder()
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("key_order_id", id)).setup().get()
        val detail = activity.binding
        // The order number is shown as the id with a JSY prefix. It is the first field to appear
        // once the detail has loaded.
        waitFor("detail") { detail.tvOrderNumber.text.toString() == "订单号：JSY$id" }
        assertEquals("待支付", detail.tvOrderState.text.toString())
        assertTrue(detail.tvOrderDetailInfo.text.toString(), detail.tvOrderDetailInfo.text.matches(Regex("还剩.*自动取消")))
        assertEquals(listOf("杭州市", "上海市"), listOf(detail.tvStartCity.text.toString(), detail.tvEndCity.text.toString()))
        // The cargo line starts with weight, volume and piece count from placeOrder.
        assertTrue(detail.textView7.text.toString(), detail.textView7.text.startsWith("1.5吨 | 2.0方 | 3"))
        // The unpaid order is priced at 190.00.
        assertEquals("￥190.00", detail.tvPayTotalMoney.text.toString())
        assertEquals("立即支付", detail.btnPay.text.toString())
        // no remark was given
        assertEquals("无", detail.tvRemarks.text.toString())
        // The exception and rating buttons stay hidden before payment.
        assertEquals(View.GONE, detail.btnException.visibility)
        assertEquals(View.GONE, detail.btnEvaluate.visibility)

        detail.btnPay.performClick()
        val pay = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(cn.selsalia.jsycargoownerclient.pay.CashierActivity::class.java.name, pay.component!!.className)
        assertEquals(id, pay.getStringExtra("key_order_id"))

        // Cancelling opens the cancel screen with the full order info and the same id.
        detail.btnCancel.performClick()
        val cancel = shadowOf(activity).nextStartedActivityForResult
        assertEquals(id, (cancel.intent.getSerializableExtra("key_order_info") as OrderInfo).id)
        // the cancel screen cancels and reports back: the detail shows the cancelled order
        assertTrue(call("DELETE", "jiashiyun-order/admin-api/orders/$id/cancel?reason=x")["data"].asBoolean)
        shadowOf(activity).receiveResult(cancel.intent, Activity.RESULT_OK, Intent().putExtra("key_order_cancel_result", true))
        waitFor("reloaded") { detail.tvOrderState.text.toString() == "已取消" }
        // Once cancelled, the bottom buttons are hidden, and the exception button opens the
        // exception list.
        assertEquals(View.GONE, detail.llBottom.visibility)
        detail.btnException.performClick()
        assertEquals(cn.selsalia.jsycargoownerclient.order.exception.ExceptionInfoListActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        val signed = placeOrder()
        // A second order marked signed (status 80) gets the claim and rating actions.
        backend.recordOrderEvent(signed, 80, 801, "收货人已签收")
        val signedDetail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("key_order_id", signed)).setup().get()
        waitFor("signed detail") { signedDetail.binding.tvOrderState.text.toString() == "已签收" }
        signedDetail.binding.btnSettlementOfClaim.performClick()
        assertEquals(signed, shadowOf(signedDetail).nextStartedActivity.getStringExtra("key_order_id"))
        // the signed order is rated as the sender sees it
        signedDetail.binding.btnEvaluate.performClick()
        val rate = shadowOf(signedDetail).nextStartedActivity
        assertEquals(cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateActivity::class.java.name, rate.component!!.className)
        // The rating screen receives the order id and query type 1.
        assertEquals(signed to 1, rate.getStringExtra("key_order_id") to rate.getIntExtra("query_type", 0))
    }
}
