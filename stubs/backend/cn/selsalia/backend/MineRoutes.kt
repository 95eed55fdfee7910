/*
 * Stand-in backend (see BackendServer.kt): the "mine" tab. Address book, inviter, messages (with the
 * consignee's answer to a self-pickup change), the data center's figures counted from the user's
 * orders, followed carriers with their distance, and the footprint of viewed carriers. Orders and
 * carriers belong to other modules; a small store of them is kept here, filled through the hooks
 * at the bottom (addOrder, addCarrier, follow, visit, sendMessage).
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

/** An order's state as the data center counts it. */
enum class OrderState { WAIT_COLLECT, ON_THE_ROAD, DISPATCH, WAIT_SIGN, SIGNED, CANCELLED }

class MineOrder(val id: Long, val userId: Long, var state: OrderState, val amount: Double, val createTime: LocalDateTime) {
    var paid = true
    var invoiced = false
    var refunded = false
    var selfPickup = false
}

class Carrier(val id: Long, val name: String, val address: String, val lat: Double, val lon: Double)

class Message(val id: Long, val userId: Long, val content: String, val tag: String, val createTime: LocalDateTime, val orderId: Long?) {
    var read = false
    /** A change request's answer: 0 waiting, 1 agreed, 2 refused; null for a plain notice. */
    var status: Int? = null
}

class MineState {
    val addresses = HashMap<Long, MutableList<JsonObject>>()
    val orders = ArrayList<MineOrder>()
    val carriers = LinkedHashMap<Long, Carrier>()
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

private fun Carrier.info(lat: Double?, lon: Double?, visit: LocalDateTime? = null) = mapOf(
    "carrierId" to id.toString(), "carrierName" to name, "address" to address, "lat" to lat, "lon" to lon,
    "distance" to if (lat != null && lon != null) Math.round(distance(lat, lon, this.lat, this.lon) * 100) / 100.0 else null,
    "visitDateTime" to visit?.toLocalDate()?.toString(), "labels" to emptyList<Any>()
)

private fun <T> page(all: List<T>, pageNo: Int, pageSize: Int) =
    mapOf("list" to all.drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize), "total" to all.size)

private fun orderData(orders: List<MineOrder>): Map<String, Any> {
    fun count(vararg states: OrderState) = orders.count { it.state in states }
    val counted = count(OrderState.ON_THE_ROAD, OrderState.WAIT_COLLECT, OrderState.DISPATCH, OrderState.WAIT_SIGN)
    return mapOf(
        "totalNumber" to orders.size, "createOrdersNumber" to orders.size,
        "onTheRoadNumber" to count(OrderState.ON_THE_ROAD), "beCollectNumber" to count(OrderState.WAIT_COLLECT),
        "dispatchNumber" to count(OrderState.DISPATCH), "waitSignForNumber" to count(OrderState.WAIT_SIGN),
        "signForNumber" to count(OrderState.SIGNED), "otherNumber" to orders.size - counted,
        "transportNumber" to count(OrderState.ON_THE_ROAD, OrderState.DISPATCH),
        "totalRefundNumber" to orders.count { it.refunded },
        "totalAmount" to orders.sumOf { it.amount },
        "payAmount" to orders.filter { it.paid }.sumOf { it.amount },
        "invoiceAmount" to orders.filter { it.paid && !it.invoiced }.sumOf { it.amount }
    )
}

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

    get("$ORDER/data-overview/consignor/ordersData") { orderData(mine.orders.filter { it.userId == account.id }) }
    get("$ORDER/data-overview/consignor/monthlyData") {
        val month = Regex("(\\d{4})\\D+(\\d{1,2})").find(needQuery("monthly"))?.destructured ?: throw ApiError(BAD_REQUEST, "月份格式不正确")
        val (year, m) = month
        orderData(mine.orders.filter { it.userId == account.id && it.createTime.year == year.toInt() && it.createTime.monthValue == m.toInt() })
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
                "ext" to it.orderId?.let { order -> mapOf("id" to order.toString(), "status" to it.status) }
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
        val order = mine.orders.firstOrNull { it.id.toString() == needQuery("orderId") && it.id == message.orderId }
            ?: throw ApiError(FAILED, "订单不存在")
        if (message.status != 0) throw ApiError(FAILED, "该变更已处理")
        message.status = if (agree) 1 else 2
        order.selfPickup = agree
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
fun BackendServer.addOrder(mobile: String, orderState: OrderState, amount: Double, createTime: LocalDateTime = LocalDateTime.now()) =
    synchronized(state) { MineOrder(state.nextId(), state.accountByMobile(mobile)!!.id, orderState, amount, createTime).also { mine.orders += it } }

fun BackendServer.addCarrier(name: String, address: String, lat: Double, lon: Double) =
    synchronized(state) { Carrier(state.nextId(), name, address, lat, lon).also { mine.carriers[it.id] = it } }

fun BackendServer.follow(mobile: String, carrier: Carrier) =
    synchronized(state) { mine.follows.getOrPut(state.accountByMobile(mobile)!!.id) { LinkedHashSet() }.add(carrier.id) }

fun BackendServer.visit(mobile: String, carrier: Carrier, time: LocalDateTime) =
    synchronized(state) { mine.footprints.getOrPut(state.accountByMobile(mobile)!!.id) { LinkedHashMap() }[carrier.id] = time }

/** A message to the user of [mobile]; with an [order] it asks to change that order to self-pickup. */
fun BackendServer.sendMessage(mobile: String, content: String, order: MineOrder? = null) = synchronized(state) {
    Message(state.nextId(), state.accountByMobile(mobile)!!.id, content, if (order != null) "MT_015" else "MT_001", LocalDateTime.now(), order?.id)
        .also { it.status = if (order != null) 0 else null; mine.messages += it }
}
