/*
 * Stand-in backend (see BackendServer.kt): placing an order. An order id is registered first; the
 * price and the insurance premium are computed from the cargo, the line's prices and the distances;
 * a created order is stored in the OrderInfo shape with its state (10, waiting for payment) and its
 * cargo's weight text. orderData.orders is the one store of orders: the lists, following, paying,
 * invoices, the data center, messages, after-sale and the cargo hall all read and change it. Lines
 * and their stations are kept here (addOrderLine) until the line endpoints hold them; addOrder places
 * an order for tests through the same code as the app's.
 */
package cn.selsalia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

private const val ORDER = "jiashiyun-order/admin-api/orders"
private const val LINE = "jiashiyun-resource/admin-api/resource/line"

/** A station of a line: type 1 where cargo is handed in (self delivery), 2 where it is picked up. */
class Station(val type: Int, val fullAddress: String, val lat: Double, val lon: Double, val contact: String, val phone: String)

/** A carrier's line with its prices: per ton, per cubic metre and per piece; services it offers. */
class OrderLine(
    val lineId: String, val carrierId: String, val carrierName: String,
    val deliverName: String, val receiveName: String, val deliverCode: String, val receiveCode: String,
    val weightPrice: Double, val volumePrice: Double, val piecesPrice: Double, val lineType: Int = 1,
    val getGoodsServe: Boolean = true, val sendGoodsServe: Boolean = true,
    val loadingGoodsServe: Boolean = true, val unloadGoodsServe: Boolean = true,
    val transitTime: Double = 2.0, val stations: List<Station> = emptyList(),
)

class OrderData {
    val lines = LinkedHashMap<String, OrderLine>()
    /** registered order id -> the account it was given to */
    val orderIds = HashMap<String, Long>()
    /** order id -> the stored order (OrderInfo's shape) */
    val orders = LinkedHashMap<String, JsonObject>()
    val owners = HashMap<String, Long>()
}

private val data = WeakHashMap<BackendServer, OrderData>()
val BackendServer.orderData: OrderData get() = synchronized(data) { data.getOrPut(this) { OrderData() } }

/** Adds a line the app can order on (the line endpoints' part, and a hook for tests). */
fun BackendServer.addOrderLine(line: OrderLine) = synchronized(state) { orderData.lines[line.lineId] = line }

/** Great-circle distance in km. */
private fun stationDistanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math::toRadians
    val a = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lon2 - lon1) / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

private fun money(v: Double) = round(v * 100) / 100

/** The premium: 3 per mille of the declared value, at least 1 yuan; nothing for no value. */
fun insurancePremium(cargoValues: Int?): Double = if ((cargoValues ?: 0) <= 0) 0.0 else max(1.0, money(cargoValues!! * 0.003))

private fun JsonObject.num(name: String): Double = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
private fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

private fun OrderLine.nearest(type: Int, lat: Double, lon: Double): Pair<Station, Double>? =
    stations.filter { it.type == type }.map { it to stationDistanceKm(lat, lon, it.lat, it.lon) }.minByOrNull { it.second }

/**
 * The price of a PriceCalculationBody (or OrderPrice) on [line]: the line freight is the largest of
 * weight (in tons), volume and pieces times the line's prices; door pickup and delivery cost 2 yuan
 * a km from the address to the line's nearest station (at least 20); loading and unloading 10 yuan
 * a ton (at least 20); insurance as insurancePremium.
 */
fun orderPrice(line: OrderLine, body: JsonObject): Map<String, Double> {
    val tons = body.num("ton") / if (body.num("cargoWeightUnit") == 2.0) 1000 else 1
    val linePrice = money(maxOf(tons * line.weightPrice, body.num("square") * line.volumePrice, body.num("number") * line.piecesPrice))
    fun door(on: Boolean, type: Int, lat: String, lon: String) =
        if (!on) 0.0 else max(20.0, money(2 * (line.nearest(type, body.num(lat), body.num(lon))?.second ?: 0.0)))
    val pickup = door(body.flag("pickupService"), 1, "consignorLat", "consignorLon")
    val delivery = door(body.flag("deliveryService"), 2, "consigneeLat", "consigneeLon")
    val handling = max(20.0, money(10 * tons))
    val loading = if (body.flag("loadingService")) handling else 0.0
    val unloading = if (body.flag("unloadingService")) handling else 0.0
    val insurance = if (body.flag("freightInsurance")) insurancePremium(body.num("cargoValues").toInt()) else 0.0
    return mapOf(
        "linePrice" to linePrice, "pickupServicePrice" to pickup, "deliveryServicePrice" to delivery,
        "loadingServicePrice" to loading, "unloadingServicePrice" to unloading, "freightInsurancePrice" to insurance,
        "totalPrice" to money(linePrice + pickup + delivery + loading + unloading + insurance),
    )
}

private fun BackendServer.line(id: String?): OrderLine = orderData.lines[id] ?: throw ApiError(FAILED, "线路不存在")

/** The price of an order's [cargo] with its [address], [service] and [transport], as orderPrice takes it. */
fun orderPrice(line: OrderLine, address: JsonObject, cargo: JsonObject, service: JsonObject, transport: JsonObject): Map<String, Double> =
    orderPrice(line, JsonObject().apply {
        listOf("consignorLat", "consignorLon", "consigneeLat", "consigneeLon").forEach { add(it, address.get(it)) }
        addProperty("ton", cargo.num("cargoWeight")); addProperty("cargoWeightUnit", cargo.num("cargoWeightUnit"))
        addProperty("square", cargo.num("cargoVolume")); addProperty("number", cargo.num("cargoNumber"))
        addProperty("pickupService", transport.num("pickingMethod") == 2.0)
        addProperty("deliveryService", transport.num("deliveryMethod") == 2.0)
        listOf("loadingService", "unloadingService", "freightInsurance", "cargoValues").forEach { add(it, service.get(it)) }
    })

/**
 * The cargo as an order keeps it: the weight as sent, shown with its unit (WeightUnitEnum: 1 吨, 2 kg) in
 * cargoWeightShowText; cargoWeight itself in tons, with the kilograms in cargoWeightKg when they were given.
 */
fun storedCargo(cargo: JsonObject): JsonObject = cargo.deepCopy().apply {
    val weight = cargo.num("cargoWeight")
    val kg = cargo.num("cargoWeightUnit") == 2.0
    addProperty("cargoWeightShowText", java.math.BigDecimal(weight.toString()).stripTrailingZeros().toPlainString() + if (kg) "kg" else "吨")
    if (kg) { addProperty("cargoWeightKg", weight); addProperty("cargoWeight", weight / 1000) }
}

/** Registers a new order id for [account] (GET orders/id). */
private fun BackendServer.newOrderId(account: Account): String =
    "${System.currentTimeMillis()}${state.nextId()}".also { orderData.orderIds[it] = account.id }

/** Stores the order [body] that [account] submits under the id registered for it (POST orders/{id}): priced, waiting for payment. */
private fun BackendServer.storeOrder(account: Account, id: String, body: JsonObject) {
    val orders = orderData
    if (orders.orderIds[id] != account.id) throw ApiError(FAILED, "订单号无效")
    if (orders.orders.containsKey(id)) throw ApiError(FAILED, "订单已提交")
    val order = body.deepCopy()
    val carrier = order.getAsJsonObject("carrier") ?: throw ApiError(BAD_REQUEST, "缺少参数 carrier")
    val line = line(carrier.str("lineId"))
    val address = order.getAsJsonObject("address") ?: throw ApiError(BAD_REQUEST, "缺少参数 address")
    val cargo = order.getAsJsonObject("cargo") ?: throw ApiError(BAD_REQUEST, "缺少参数 cargo")
    val transport = order.getAsJsonObject("transport") ?: JsonObject()
    val p = orderPrice(line, address, cargo, order.getAsJsonObject("appreciationService") ?: JsonObject(), transport)
    val now = Date()
    order.addProperty("id", id)
    order.addProperty("orderNumber", "JSY$id")
    order.add("cargo", storedCargo(cargo))
    order.add("picture", order.remove("ordersPictures") ?: JsonArray())
    order.add("price", gson.toJsonTree(mapOf(
        "trunkFreight" to p["linePrice"], "pickupExpenses" to p["pickupServicePrice"], "deliveryExpense" to p["deliveryServicePrice"],
        "loadingServicePrice" to p["loadingServicePrice"], "unloadingServicePrice" to p["unloadingServicePrice"],
        "insuranceExpenses" to p["freightInsurancePrice"], "totalExpenses" to p["totalPrice"], "paymentMethod" to order.num("paymentMethod").toInt())))
    order.add("status", gson.toJsonTree(mapOf("status" to 10, "paymentStatus" to 1, "orderingMethod" to order.num("orderingMethod").toInt(),
        "paymentMethod" to order.num("paymentMethod").toInt(), "reviseCargoStatus" to true,
        // its cargo may be revised until pickup (OrderFollowRoutes checks the state), by its placer alone (seenBy)
        "whetherReviseCargo" to true)))
    order.add("time", gson.toJsonTree(mapOf("createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now),
        "expectedStartPickupTime" to transport.str("expectedStartPickupTime"), "expectedEndPickupTime" to transport.str("expectedEndPickupTime"))))
    order.add("consignor", gson.toJsonTree(mapOf("creator" to account.id.toString(), "creatorMobile" to account.mobile,
        "creatorName" to account.name, "serviceRemarks" to order.get("serviceRemarks")?.takeUnless { it.isJsonNull }?.asString, "customerDocNo" to order.str("customerDocNo"))))
    orders.orders[id] = order
    orders.owners[id] = account.id
    orders.orderIds.remove(id)
}

/**
 * Test hook: [mobile] (its account opened as a first login opens it, if need be) places an order on [lineId] as
 * the order form does (an order id, then the order): [tons] tons of [cargoName] from the line's start to its end
 * for the receiver [consigneeMobile], handed in and fetched at the stations, paid by the sender ([paymentMethod] 1)
 * or the receiver (2); its id. PayRoutes' receivePayment pays it and OrderFollowRoutes' recordOrderEvent moves it on.
 */
fun BackendServer.addOrder(mobile: String, lineId: String, tons: Double, cargoName: String = "日用品",
                           consigneeMobile: String = "13900000000", paymentMethod: Int = 1): String = synchronized(state) {
    val account = state.accountByMobile(mobile) ?: state.loginByMobile(mobile).let { state.accountByMobile(mobile)!! }
    val line = line(lineId)
    val id = newOrderId(account)
    storeOrder(account, id, gson.toJsonTree(mapOf(
        "carrier" to mapOf("carrierId" to line.carrierId, "carrierName" to line.carrierName, "lineId" to lineId,
            "lineName" to "${line.deliverName} -> ${line.receiveName}"),
        "address" to mapOf("consignorName" to (account.name ?: mobile), "consignorMobile" to mobile, "consignorCity" to line.deliverName,
            "consigneeName" to "收货人", "consigneeMobile" to consigneeMobile, "consigneeCity" to line.receiveName),
        "cargo" to mapOf("cargoName" to cargoName, "cargoWeight" to tons, "cargoWeightUnit" to 1, "cargoVolume" to 1.0,
            "cargoNumber" to 1, "cargoNumberType" to 1, "cargoPacking" to "1"),
        "transport" to mapOf("pickingMethod" to 1, "deliveryMethod" to 1), "paymentMethod" to paymentMethod, "orderingMethod" to 1,
    )).asJsonObject)
    id
}

private fun Call.stations(line: OrderLine, type: Int, point: JsonObject?): List<Map<String, Any?>> {
    val lat = point?.num("lat") ?: 0.0
    val lon = point?.num("lon") ?: 0.0
    return line.stations.filter { it.type == type }.map { it to stationDistanceKm(lat, lon, it.lat, it.lon) }.sortedBy { it.second }
        .map { (s, d) -> mapOf("contact" to s.contact, "distance" to money(d), "fullAddress" to s.fullAddress, "phone" to s.phone, "type" to s.type) }
}

fun BackendServer.orderRoutes() {
    get("$ORDER/id") { server.newOrderId(account) }
    get("$ORDER/insurance-calculation") { insurancePremium(needQuery("cargoValues").toInt()) }
    post("$ORDER/price-calculation") { orderPrice(line(body.str("lineId")), body) }
    post("$ORDER/{id}") { server.storeOrder(account, path("id"), body); true }
    post("$LINE/getDetailedAddress") {
        stations(line(body.str("lineId")), body.need("type").toInt(), body.getAsJsonObject("deliverGeoPoint"))
    }
    post("$LINE/getDetailedAddressByLineIds") {
        val ids = body.getAsJsonArray("lineIds")?.map { it.asString } ?: listOfNotNull(body.str("lineId"))
        val type = body.need("type").toInt()
        ids.filter { it in server.orderData.lines }.map { id ->
            mapOf("lineId" to id, "fullAddressList" to stations(line(id), type, body.getAsJsonObject("deliverGeoPoint")))
        }
    }
    post("$LINE/one-click-order") {
        val price = body.getAsJsonObject("orderPrice") ?: throw ApiError(BAD_REQUEST, "缺少参数 orderPrice")
        val point = body.getAsJsonObject("currentGeoPoint")
        val handling = body.get("loadingUnloadingService")?.takeUnless { it.isJsonNull }?.asBoolean
        server.orderData.lines.values.filter {
            // lines run between cities: a district's zoning code starts with its city's 4 digits
            it.deliverCode.take(4) == body.str("deliverCode")?.take(4) && it.receiveCode.take(4) == body.str("receiveCode")?.take(4) &&
                (body.str("lineType") == null || body.str("lineType") == it.lineType.toString()) &&
                (handling == null || handling == (it.loadingGoodsServe && it.unloadGoodsServe))
        }.map { line ->
            val near = line.nearest(1, point?.num("lat") ?: 0.0, point?.num("lon") ?: 0.0)
            fun names(type: Int) = line.stations.filter { it.type == type }.map { it.fullAddress }
            mapOf("address" to near?.first?.fullAddress, "carrierName" to line.carrierName, "carrierId" to line.carrierId,
                "deliverName" to line.deliverName, "receiveName" to line.receiveName, "distance" to near?.second?.let(::money),
                "getGoodsServe" to line.getGoodsServe, "loadingGoodsServe" to line.loadingGoodsServe, "sendGoodsServe" to line.sendGoodsServe,
                "unloadGoodsServe" to line.unloadGoodsServe, "piecesPrice" to line.piecesPrice, "transitTime" to line.transitTime,
                "lineId" to line.lineId, "lineType" to line.lineType, "oneselfDeliveryList" to names(1), "sendDeliveryList" to names(2),
                "totalPrice" to orderPrice(line, price)["totalPrice"])
        }
    }
}
