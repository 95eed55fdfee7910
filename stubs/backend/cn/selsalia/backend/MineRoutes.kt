/*
 * Stand-in backend (see BackendServer.kt): the "mine" tab. Address book, inviter, messages (with the
 * consignee's answer to a self-pickup change of a placed order), the data center's figures counted
 * from the orders the user placed (OrderRoutes' orderData.orders) by their state, followed carriers
 * with their distance, and the footprint of viewed carriers. Carriers belong to the index module; a
 * small store of them is kept here, filled through the hooks at the bottom (addCarrier, follow,
 * visit), sendMessage plays the platform's notices and requestSelfPickup the carrier's request to
 * change an order to self-pickup.
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val ORDER = "jiashiyun-order/admin-api"
private const val RESOURCE = "jiashiyun-resource/admin-api/resource"
private const val MESSAGE = "jiashiyun-system/admin-api/message"
private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

class FollowedCarrier(val id: Long, val name: String, val address: String, val lat: Double, val lon: Double)

class Message(val id: Long, val userId: Long, val content: String, val tag: String, val createTime: LocalDateTime, val orderId: String?) {
    var read = false
    /** A change request's answer: 0 waiting, 1 agreed, 2 refused; null for a plain notice. */
    var status: Int? = null
}

class MineState {
    val addresses = HashMap<Long, MutableList<JsonObject>>()
    val carriers = LinkedHashMap<Long, FollowedCarrier>()
    val follows = HashMap<Long, LinkedHashSet<Long>>()
    /** user id -> carrier id -> last visit */
    val footprints = HashMap<Long, LinkedHashMap<Long, LocalDateTime>>()
    val messages = ArrayList<Message>()
}

private val mineStates = WeakHashMap<BackendServer, MineState>()
val BackendServer.mine: MineState get() = synchronized(mineStates) { mineStates.getOrPut(this) { MineState() } }

/** Distance in km between two points on the earth. */
private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math::toRadians
    val h = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lon2 - lon1) / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(h))
}

private fun FollowedCarrier.info(lat: Double?, lon: Double?, visit: LocalDateTime? = null) = mapOf(
    "carrierId" to id.toString(), "carrierName" to name, "address" to address, "lat" to lat, "lon" to lon,
    "distance" to if (lat != null && lon != null) Math.round(distance(lat, lon, this.lat, this.lon) * 100) / 100.0 else null,
    "visitDateTime" to visit?.toLocalDate()?.toString(), "labels" to emptyList<Any>()
)

private fun <T> page(all: List<T>, pageNo: Int, pageSize: Int) =
    mapOf("list" to all.drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize), "total" to all.size)

/**
 * The data center's figures of [orders] (OrderInfo's states: 20/30 waiting for pickup, 40 on the road, 50/60
 * delivering, 70 waiting to be fetched, 80 signed; the rest, unpaid, cancelled or rejected, are "other").
 */
private fun BackendServer.dataCenter(orders: Map<String, JsonObject>): Map<String, Any> {
    fun count(vararg states: Int) = orders.values.count { it.orderStatus() in states.toList() }
    val paid = orders.filterValues { it.paid() }
    return mapOf(
        "totalNumber" to orders.size, "createOrdersNumber" to orders.size,
        "onTheRoadNumber" to count(40), "beCollectNumber" to count(20, 30), "dispatchNumber" to count(50, 60),
        "waitSignForNumber" to count(70), "signForNumber" to count(80), "otherNumber" to orders.size - count(20, 30, 40, 50, 60, 70),
        "transportNumber" to count(40, 50, 60),
        "totalRefundNumber" to orders.values.count { it.getAsJsonObject("status").get("paymentStatus")?.asInt == 5 },
        "totalAmount" to orders.values.sumOf { it.freight() },
        "payAmount" to paid.values.sumOf { it.freight() },
        "invoiceAmount" to paid.filterKeys { !invoiced(it) }.values.sumOf { it.freight() }
    )
}

/** The orders [account] placed, with their ids. */
private fun Call.ownOrders() = server.orderData.orders.filterKeys { server.orderData.owners[it] == account.id }

internal fun BackendServer.mineRoutes() {
    get("$ORDER/address-book") { mine.addresses[account.id].orEmpty() }
    post("$ORDER/address-book") {
        val entry = body.deepCopy()
        entry.need("name")
        if (entry.need("mobile").matches(Regex("1\\d{10}")).not()) throw ApiError(FAILED, "手机号格式不正确")
        entry.need("address")
        val list = mine.addresses.getOrPut(account.id) { ArrayList() }
        val id = entry.str("id")
        if (id == null) {
            entry.addProperty("id", state.nextId().toString())
            list += entry
        } else {
            val i = list.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } ?: throw ApiError(FAILED, "地址不存在")
            list[i] = entry
        }
        true
    }
    delete("$ORDER/address-book/{id}") {
        if (mine.addresses[account.id]?.removeIf { it.str("id") == path("id") } != true) throw ApiError(FAILED, "地址不存在")
        true
    }

    get("$ORDER/data-overview/consignor/ordersData") { dataCenter(ownOrders()) }
    get("$ORDER/data-overview/consignor/monthlyData") {
        val month = Regex("(\\d{4})\\D+(\\d{1,2})").find(needQuery("monthly"))?.destructured ?: throw ApiError(BAD_REQUEST, "月份格式不正确")
        val (year, m) = month
        val prefix = "%s-%02d".format(year, m.toInt())
        dataCenter(ownOrders().filterValues { it.getAsJsonObject("time").str("createTime")!!.startsWith(prefix) })
    }

    get("$RESOURCE/carrier/likeCarrierList") {
        val lat = query("lat")?.toDoubleOrNull()
        val lon = query("lon")?.toDoubleOrNull()
        val carriers = mine.follows[account.id].orEmpty().mapNotNull { mine.carriers[it] }.map { it.info(lat, lon) }
        page(carriers, needQuery("pageNo").toInt(), needQuery("pageSize").toInt())
    }
    post("$RESOURCE/line/myFootprint") {
        val point = body.getAsJsonObject("currentGeoPoint")
        val lat = point?.str("lat")?.toDouble()
        val lon = point?.str("lon")?.toDouble()
        val visits = mine.footprints[account.id].orEmpty().entries.sortedByDescending { it.value }
            .mapNotNull { (id, time) -> mine.carriers[id]?.info(lat, lon, time) }
        page(visits, body.str("pageNo")?.toInt() ?: 1, body.str("pageSize")?.toInt() ?: 20)
    }

    get("$MESSAGE/hasUnReadMessage") { mine.messages.any { it.userId == account.id && !it.read } }
    post("$MESSAGE/listMessages") {
        val list = mine.messages.filter { it.userId == account.id }.sortedByDescending { it.createTime }.map {
            mapOf(
                "messageId" to it.id.toString(), "content" to it.content, "createTime" to it.createTime.format(TIME),
                "read" to it.read, "tag" to it.tag, "messageType" to it.tag,
                "ext" to it.orderId?.let { order -> mapOf("id" to order, "status" to it.status) }
            )
        }
        page(list, body.need("pageNo").toInt(), body.need("pageSize").toInt())
    }
    post("$MESSAGE/updateMessage") {
        val message = mine.messages.firstOrNull { it.userId == account.id && it.id.toString() == body.need("messageId") }
            ?: throw ApiError(FAILED, "消息不存在")
        body.get("read")?.takeUnless { it.isJsonNull }?.let { message.read = it.asBoolean }
        true
    }
    fun answer(agree: Boolean): Call.() -> Any? = {
        val message = mine.messages.firstOrNull { it.userId == account.id && it.id.toString() == needQuery("messageId") }
            ?: throw ApiError(FAILED, "消息不存在")
        val order = orderData.orders[needQuery("orderId")]?.takeIf { needQuery("orderId") == message.orderId }
            ?: throw ApiError(FAILED, "订单不存在")
        if (message.status != 0) throw ApiError(FAILED, "该变更已处理")
        message.status = if (agree) 1 else 2
        // agreed: the consignee fetches the cargo at the station (DeliveryMethodEnum 1)
        if (agree) order.getAsJsonObject("transport").addProperty("deliveryMethod", 1)
        true
    }
    get("$ORDER/orders/platform/consigneeAgreeSelfLifting", handler = answer(true))
    get("$ORDER/orders/platform/consigneeRefuse", handler = answer(false))

    get("jiashiyun-system/admin-api/system/user/getPlatformUserByMobile") {
        state.accountByMobile(needQuery("mobile"))?.let {
            mapOf("id" to it.id.toString(), "mobile" to it.mobile, "name" to it.name, "avatar" to it.avatar, "sex" to it.sex)
        }
    }
    get("$RESOURCE/consignor/updateInviterInfo/{inviterUserId}") {
        val inviter = state.accounts[path("inviterUserId").toLongOrNull()] ?: throw ApiError(FAILED, "邀约人不存在")
        if (inviter.id == account.id) throw ApiError(FAILED, "不能绑定自己为邀约人")
        account.inviterUserId = inviter.id
        true
    }
}

/** Test hooks: what other modules would create. */
fun BackendServer.addCarrier(name: String, address: String, lat: Double, lon: Double) =
    synchronized(state) { FollowedCarrier(state.nextId(), name, address, lat, lon).also { mine.carriers[it.id] = it } }

fun BackendServer.follow(mobile: String, carrier: FollowedCarrier) =
    synchronized(state) { mine.follows.getOrPut(state.accountByMobile(mobile)!!.id) { LinkedHashSet() }.add(carrier.id) }

fun BackendServer.visit(mobile: String, carrier: FollowedCarrier, time: LocalDateTime) =
    synchronized(state) { mine.footprints.getOrPut(state.accountByMobile(mobile)!!.id) { LinkedHashMap() }[carrier.id] = time }

/** A message to the user of [mobile]; with an [orderId] (OrderRoutes' orders) it asks to change that order to self-pickup. */
fun BackendServer.sendMessage(mobile: String, content: String, orderId: String? = null) = synchronized(state) {
    Message(state.nextId(), state.accountByMobile(mobile)!!.id, content, if (orderId != null) "MT_015" else "MT_001", LocalDateTime.now(), orderId)
        .also { it.status = if (orderId != null) 0 else null; mine.messages += it }
}

/**
 * The carrier asks to change the order [id] to self-pickup at its station ([reason] why): a message to agree or
 * refuse, to the consignee, or to the user who placed it while the consignee has no account here.
 */
fun BackendServer.requestSelfPickup(id: String, reason: String) = synchronized(state) {
    val order = orderData.orders[id] ?: throw IllegalArgumentException("no order $id")
    val to = state.accountByMobile(order.getAsJsonObject("address").str("consigneeMobile").orEmpty()) ?: state.accounts.getValue(orderData.owners.getValue(id))
    sendMessage(to.mobile, "承运商申请将订单${order.str("orderNumber")}改为到站自提：$reason", id)
}
