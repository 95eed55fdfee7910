/*
 * Stand-in backend (see BackendServer.kt): the home tab's resources. Carriers (companies), their
 * lines and the cargo sources of the supply hall, kept in memory per server; searches filter, sort
 * and page them from the request. Tests add them through the hooks at the bottom.
 */
package cn.selsalia.backend

import java.util.WeakHashMap

/** A carrier company; lat/lon place it for distance sorting. */
class Carrier(val id: Long, val name: String, val cityCode: Int, val address: String, val lat: Double, val lon: Double) {
    var logo = ""
    var mobile = ""
    var labels = listOf<String>()
    var commentCount = 0f
}

/** A line of a carrier from one city to another; type 1 direct, 2 radiation. */
class Line(val id: Long, val carrierId: Long, val startCode: Int, val startName: String, val endCode: Int, val endName: String) {
    var type = 1
    var price = 0.0
}

/** A cargo source of the supply hall, as OrderInfo has it. */
class CargoSource(val id: Long, val fromCity: String, val toCity: String, val cargoName: String, val creatorName: String, val createTime: String)

/** A logistics park; lat/lon place it for distance sorting. */
class Park(val id: Long, val name: String, val cityCode: Int, val address: String, val lat: Double, val lon: Double) {
    var contact = ""
    var phone = ""
    var remark = ""
    var visit = 0
}

/** A correction a user reported on a line (type 2) or a carrier (type 1). */
class Correction(val accountId: Long, val resourceId: String, val resourceName: String, val type: Int, val problemType: String, val content: String)

class IndexState {
    val parks = LinkedHashMap<Long, Park>()
    val corrections = ArrayList<Correction>()
    val carriers = LinkedHashMap<Long, Carrier>()
    val lines = ArrayList<Line>()
    val cargoSources = ArrayList<CargoSource>()
}

private val indexStates = WeakHashMap<BackendServer, IndexState>()
val BackendServer.index: IndexState get() = synchronized(indexStates) { indexStates.getOrPut(this) { IndexState() } }

/** One page (numbered from 1) of [all], with what the page beans read. */
private fun <T> page(all: List<T>, pageNo: Int, pageSize: Int): Triple<List<T>, Int, Boolean> {
    val size = pageSize.coerceAtLeast(1)
    val from = ((pageNo.coerceAtLeast(1) - 1) * size).coerceAtMost(all.size)
    val to = (from + size).coerceAtMost(all.size)
    return Triple(all.subList(from, to), (all.size + size - 1) / size, to < all.size)
}

/** Kilometres between two points on the earth, rounded to 0.1. */
fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
    return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0
}

private fun Carrier.labelList() = labels.mapIndexed { i, name -> mapOf("labelId" to i + 1, "labelName" to name, "carrierId" to id.toString(), "auth" to false) }

internal fun BackendServer.indexRoutes() {
    post("jiashiyun-resource/admin-api/resource/line/recommendedLine", login = false) {
        val from = body.str("currentAreaCode")?.toIntOrNull()
        // carriers with a line leaving the current city, most rated first
        val carriers = index.lines.filter { from == null || it.startCode == from }.map { it.carrierId }.distinct()
            .mapNotNull { index.carriers[it] }.sortedByDescending { it.commentCount }
        val (records, pages, hasNext) = page(carriers, body.str("pageNo")?.toInt() ?: 1, body.str("pageSize")?.toInt() ?: 10)
        mapOf(
            "records" to records.map {
                mapOf("id" to it.id, "carrierName" to it.name, "address" to it.address, "logo" to it.logo, "commentCount" to it.commentCount, "labels" to it.labelList())
            },
            "total" to carriers.size, "hasNext" to hasNext, "totalPages" to pages
        )
    }

    post("jiashiyun-resource/admin-api/resource/feedback/add") {
        val type = body.need("type").toInt()
        if (type != 1 && type != 2) throw ApiError(BAD_REQUEST, "纠错类型不正确")
        index.corrections += Correction(account.id, body.need("resourceId"), body.str("resourceName") ?: "", type, body.need("problemType"), body.need("content"))
        true
    }

    post("jiashiyun-resource/admin-api/park/queryParkPage", login = false) {
        val code = body.str("areaCode")?.toIntOrNull()
        val name = body.str("condition")
        val lat = body.str("parkLat")?.toDouble()
        val lon = body.str("parkLon")?.toDouble()
        // parks of the city whose name holds the condition, nearest first when the user's place is known
        val parks = index.parks.values.filter { (code == null || it.cityCode == code) && (name == null || name in it.name) }
            .map { it to if (lat != null && lon != null) distanceKm(lat, lon, it.lat, it.lon) else null }
            .sortedBy { it.second ?: 0.0 }
        val (records, _, _) = page(parks, body.str("pageNo")?.toInt() ?: 1, body.str("pageSize")?.toInt() ?: 10)
        mapOf("total" to parks.size, "records" to records.map { (park, distance) ->
            mapOf("parkId" to park.id.toString(), "name" to park.name, "address" to park.address, "fullAddress" to park.address, "distance" to distance, "phone" to park.phone)
        })
    }
    get("jiashiyun-resource/admin-api/park/getParkDetail", login = false) {
        val park = index.parks[needQuery("parkId").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "园区不存在")
        park.visit++
        mapOf(
            "parkId" to park.id.toString(), "name" to park.name, "areaCode" to park.cityCode.toString(), "fullAddress" to park.address,
            "contact" to park.contact, "phone" to park.phone, "remark" to park.remark, "visit" to park.visit,
            "parkLat" to park.lat.toString(), "parkLon" to park.lon.toString(), "rotationCharts" to emptyList<String>()
        )
    }

    get("jiashiyun-order/admin-api/orders/supply-hall", login = false) {
        val city = query("city")?.takeIf { it.isNotEmpty() }
        val all = index.cargoSources.filter { city == null || it.fromCity == city }.sortedByDescending { it.createTime }
        val (list, _, _) = page(all, needQuery("pageNo").toInt(), needQuery("pageSize").toInt())
        mapOf("total" to all.size, "list" to list.map {
            mapOf(
                "id" to it.id.toString(), "address" to mapOf("consignorCity" to it.fromCity, "consigneeCity" to it.toCity),
                "cargo" to mapOf("cargoName" to it.cargoName), "consignor" to mapOf("creatorName" to it.creatorName),
                "time" to mapOf("createTime" to it.createTime)
            )
        })
    }
}

/** Test hook: a carrier with one line from [startCode] to [endCode]. */
fun BackendServer.addCarrierLine(name: String, startCode: Int, startName: String, endCode: Int, endName: String, lat: Double = 36.65, lon: Double = 117.0): Carrier =
    synchronized(state) {
        val carrier = Carrier(state.nextId(), name, startCode, "$startName$name", lat, lon)
        index.carriers[carrier.id] = carrier
        index.lines += Line(state.nextId(), carrier.id, startCode, startName, endCode, endName)
        carrier
    }

/** Test hook: a cargo source published in the supply hall. */
fun BackendServer.addCargoSource(fromCity: String, toCity: String, cargoName: String, creatorName: String, createTime: String): CargoSource =
    synchronized(state) { CargoSource(state.nextId(), fromCity, toCity, cargoName, creatorName, createTime).also { index.cargoSources += it } }

/** Test hook: a logistics park. */
fun BackendServer.addPark(name: String, cityCode: Int, address: String, lat: Double, lon: Double, contact: String = "", phone: String = ""): Park =
    synchronized(state) { Park(state.nextId(), name, cityCode, address, lat, lon).also { it.contact = contact; it.phone = phone; index.parks[it.id] = it } }
