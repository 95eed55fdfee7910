/*
 * Stand-in backend (see BackendServer.kt): following an order that OrderRoutes.kt has stored. The
 * detail, for its sender or its receiver (the consignee's mobile); cancelling, with the refund (the
 * total, less the pickup fee once a pickup driver is on the way, progress 304); changing the cargo
 * spec, re-priced on the order's line (a higher price leaves the difference to pay); the receiver's
 * distance check (within 5 km of the consignee address) and rejection. What the carrier's side does
 * (stations, drivers, the trunk) has no endpoint here: recordOrderEvent plays it, and each event
 * sets the order's status and progress (a pickup driver gives the order its pickup code, signing
 * stores the receipt pictures, the first event at the receiving end the arrival time); the
 * logistics nodes group the events by status, newest first, and the trajectory lists the events
 * that have a place. The pickup QR image is made from the pickup code with ZXing and served at the
 * order's qrCodeImageUrl. Every placed order is a cargo source that the hall lists (IndexRoutes), so
 * any logged-in user may open its detail; the rest is its sender's and its receiver's.
 */
package cn.selsalia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap
import kotlin.math.round
import kotlin.random.Random

private const val FOLLOW = "jiashiyun-order/admin-api/orders"

/** One step of an order; a place when the step happened somewhere known. */
class OrderEvent(
    val status: Int, val progress: Int?, val detail: String, val time: String, val mobile: String?,
    val lat: Double? = null, val lon: Double? = null, val address: String? = null,
)

class FollowData {
    /** order id -> its events, oldest first */
    val events = HashMap<String, MutableList<OrderEvent>>()
    /** order id -> what cancelling it refunded */
    val refunds = HashMap<String, Double>()
    /** order id -> the price difference its spec change left to pay */
    val priceDifferences = HashMap<String, Double>()
}

private val followData = WeakHashMap<BackendServer, FollowData>()
val BackendServer.follow: FollowData get() = synchronized(followData) { followData.getOrPut(this) { FollowData() } }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

private fun JsonObject.obj(name: String): JsonObject = getAsJsonObject(name) ?: JsonObject().also { add(name, it) }
private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt
private fun JsonObject.dbl(name: String): Double = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

private fun BackendServer.record(id: String, order: JsonObject, event: OrderEvent) {
    follow.events.getOrPut(id) { mutableListOf() } += event
    order.obj("status").addProperty("status", event.status)
    event.progress?.let { order.obj("status").addProperty("progress", it) }
    if (event.status == 80) order.obj("time").addProperty("signInTime", event.time)
    // at the receiving end: delivering or waiting to be fetched
    if (event.status in 50..70 && order.obj("time").str("arriveTime") == null) order.obj("time").addProperty("arriveTime", event.time)
    order.add("newNode", gson.toJsonTree(mapOf("createTime" to event.time, "mobile" to event.mobile,
        "nodeDetailed" to event.detail, "nodeStatus" to event.status)))
}

/**
 * Plays the carrier's side: the order [id] reaches [status] and [progress], e.g. 40/403 "干线运输中"
 * at a place on the way; a pickup driver ([driverName], [mobile]) gets the order's pickup code. A
 * hook for tests and the start.
 */
fun BackendServer.recordOrderEvent(
    id: String, status: Int, progress: Int?, detail: String,
    lat: Double? = null, lon: Double? = null, address: String? = null, mobile: String? = null, driverName: String? = null,
    receipt: List<String>? = null,
) = synchronized(state) {
    val order = orderData.orders[id] ?: throw IllegalArgumentException("no order $id")
    if (driverName != null) {
        order.obj("transport").add("pickupTransport", gson.toJsonTree(mapOf("driverUserName" to driverName, "driverUserMobile" to mobile)))
        order.addProperty("pickUpCode", "%06d".format(Random.nextInt(1_000_000)))
        order.addProperty("qrCodeImageUrl", "${url}pickup-code/$id.png")
    }
    // signed: the receipt pictures (the signature, or the driver's photo of the signed paper receipt) on the 签收底单 tab
    if (status == 80) (receipt ?: listOf(storeImage("receipt.png", paperImage(5)))).forEach { picture ->
        (order.getAsJsonArray("picture") ?: JsonArray().also { order.add("picture", it) }).add(gson.toJsonTree(mapOf("url" to picture, "type" to 6)))
    }
    record(id, order, OrderEvent(status, progress, detail, now(), mobile, lat, lon, address))
}

/** The order [id] as its sender or its receiver may see it. */
private fun Call.followed(id: String): JsonObject {
    val order = server.orderData.orders[id] ?: throw ApiError(FAILED, "订单不存在")
    if (server.orderData.owners[id] != account.id && !isReceiver(order)) throw ApiError(FAILED, "订单不存在")
    return order
}

private fun Call.isReceiver(order: JsonObject) = order.obj("address").str("consigneeMobile") == account.mobile

private fun Call.receiverOrder(id: String): JsonObject =
    followed(id).takeIf { isReceiver(it) } ?: throw ApiError(FAILED, "只有收货人可以操作")

/** The order's events, its creation first. */
private fun Call.events(id: String, order: JsonObject): List<OrderEvent> =
    listOf(OrderEvent(10, null, "订单已提交", order.obj("time").str("createTime") ?: "", order.obj("consignor").str("creatorMobile"))) +
        server.follow.events[id].orEmpty()

private fun money(v: Double) = round(v * 100) / 100

fun BackendServer.orderFollowRoutes() {
    get("$FOLLOW/{id}") { server.orderData.orders[path("id")]?.let { seenBy(it) } ?: throw ApiError(FAILED, "订单不存在") }

    // the pickup QR code: the order's pickup code, black modules on white
    get("pickup-code/{file}", login = false) {
        val code = server.orderData.orders[path("file").removeSuffix(".png")]?.str("pickUpCode") ?: throw ApiError(NOT_FOUND, "取货码不存在")
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_GRAY)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        RawFile(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    delete("$FOLLOW/{id}/cancel") {
        val id = path("id")
        val order = followed(id)
        if (server.orderData.owners[id] != account.id) throw ApiError(FAILED, "只有下单人可以取消订单")
        val status = order.obj("status")
        if (status.int("status") !in listOf(10, 20, 30)) throw ApiError(FAILED, "订单当前状态不能取消")
        val reason = query("reason")?.trim().orEmpty()
        if (reason.isEmpty()) throw ApiError(FAILED, "请输入取消原因")
        val price = order.obj("price")
        val deduct = order.obj("transport").int("pickingMethod") == 2 && status.int("progress") == 304
        // a paid order gets its money back, less the pickup fee once the driver is on the way (PayRoutes)
        if (status.int("paymentStatus") == 3) {
            server.follow.refunds[id] = money(price.dbl("totalExpenses") - if (deduct) price.dbl("pickupExpenses") else 0.0)
            server.refund(id, server.follow.refunds.getValue(id))
        }
        server.record(id, order, OrderEvent(0, null, "订单已取消：$reason", now(), account.mobile))
        status.remove("progress")
        order.obj("time").addProperty("cancelTime", now())
        true
    }

    put("$FOLLOW/{id}") {
        val id = path("id")
        val order = followed(id)
        if (server.orderData.owners[id] != account.id) throw ApiError(FAILED, "只有下单人可以修改货物规格")
        val status = order.obj("status")
        if (status.int("status") !in listOf(20, 30) || status.get("reviseCargoStatus")?.asBoolean == false)
            throw ApiError(FAILED, "订单当前状态不能修改货物规格")
        val cargo = body.getAsJsonObject("cargo") ?: throw ApiError(BAD_REQUEST, "缺少参数 cargo")
        val line = server.orderData.lines[order.obj("carrier").str("lineId")] ?: throw ApiError(FAILED, "线路不存在")
        val newTotal = orderPrice(line, order.obj("address"), cargo, order.obj("appreciationService"), order.obj("transport")).getValue("totalPrice")
        val difference = money(newTotal - order.obj("price").dbl("totalExpenses"))
        order.add("cargo", storedCargo(cargo))
        order.add("cargoSpecifications", body.get("cargoSpecifications") ?: JsonArray())
        body.getAsJsonArray("ordersPictures")?.let { order.add("picture", it) }
        if (difference > 0) {
            server.follow.priceDifferences[id] = difference
            status.addProperty("reviseCargoStatus", false)
            status.addProperty("reviseCargoPaymentStatus", 1)
        } else {
            order.obj("price").addProperty("totalExpenses", newTotal)
        }
        true
    }

    get("$FOLLOW/logistics-node/{id}") {
        val id = path("id")
        val events = events(id, followed(id)).asReversed()
        val groups = ArrayList<Pair<Int, MutableList<OrderEvent>>>()
        events.forEach { e -> if (groups.lastOrNull()?.first == e.status) groups.last().second += e else groups += e.status to mutableListOf(e) }
        groups.map { (status, nodes) ->
            mapOf("nodeStatus" to status, "node" to nodes.map {
                mapOf("createTime" to it.time, "mobile" to it.mobile, "nodeDetailed" to it.detail, "nodeStatus" to it.status)
            })
        }
    }

    get("$FOLLOW/getOrderTrajectory") {
        val id = needQuery("orderId")
        followed(id)
        mapOf("trajectoryList" to server.follow.events[id].orEmpty().filter { it.lat != null && it.lon != null }.map {
            mapOf("address" to (it.address ?: it.detail), "latitude" to it.lat, "longitude" to it.lon, "time" to it.time)
        })
    }

    get("$FOLLOW/{id}/distance-calculation") {
        val address = receiverOrder(path("id")).obj("address")
        val lat = needQuery("lat").toDouble()
        val lon = needQuery("lon").toDouble()
        distanceKm(lat, lon, address.dbl("consigneeLat"), address.dbl("consigneeLon")) <= 5.0
    }

    put("$FOLLOW/{id}/rejection") {
        val id = path("id")
        val order = receiverOrder(id)
        if (order.obj("status").int("status") !in listOf(60, 70)) throw ApiError(FAILED, "订单当前状态不能拒收")
        val content = body.str("content") ?: throw ApiError(FAILED, "请输入拒收原因")
        val pictures = body.getAsJsonArray("pictures")?.filter { it.asJsonObject.str("url") != null }.orEmpty()
        if (pictures.isEmpty()) throw ApiError(FAILED, "请上传拒收图片")
        val all = order.getAsJsonArray("picture") ?: JsonArray().also { order.add("picture", it) }
        pictures.forEach { all.add(it.asJsonObject.deepCopy().apply { addProperty("type", 7) }) }
        server.record(id, order, OrderEvent(90, 901, "收货人已拒收：$content", now(), account.mobile))
        order.obj("time").addProperty("rejectionTime", now())
        true
    }
}
