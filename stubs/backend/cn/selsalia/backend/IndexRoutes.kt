/*
 * Stand-in backend (see BackendServer.kt): the home tab's resources. Carriers (companies) and parks
 * kept in memory per server; the carriers' lines are OrderRoutes' OrderLines, the supply hall shows
 * the orders placed there, follows and footprints go to MineRoutes' store. Searches filter, sort and
 * page them from the request and are counted; the transfer agreement is signed on the page its link
 * opens and kept with the carriage contracts (SettingRoutes), and ordering needs one in force. Tests
 * add carriers, lines and parks through the hooks at the bottom; cargo sources are placed orders
 * (OrderRoutes' addOrder).
 */
package cn.selsalia.backend

import java.util.WeakHashMap

/** A carrier company; lat/lon place it for distance sorting. Its lines are OrderLines (OrderRoutes' store). */
class Carrier(val id: Long, val name: String, val cityCode: Int, val address: String, val lat: Double, val lon: Double) {
    var logo = ""
    var contact = ""
    var mobile = ""
    var profile = ""
    var labels = listOf<String>()
    /** The pictures of its licences (资质). */
    var qualifications = listOf<String>()
    var commentCount = 0f
    var views = 0
    /** Whether the carrier signed with the platform: only then can its lines be ordered on. */
    var signed = true
}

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
    /** line id -> how often its detail was viewed */
    val lineViews = HashMap<String, Int>()
    /** account id -> line and company searches made */
    val searches = HashMap<Long, Int>()
    /** transfer agreement signing link token -> the account it was given to */
    val signLinks = HashMap<String, Long>()
    /** all line and company searches; the key getPrivacyPhone takes -> the phone number */
    var searchTotal = 0
    val phones = HashMap<String, String>()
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

private const val RESOURCE = "jiashiyun-resource/admin-api/resource"

/** Whether a line's zoning code lies in [code]: a province (..0000) holds its cities, a city or a district stands for its city. */
private fun String.within(code: String?) = code == null || if (code.endsWith("0000")) take(2) == code.take(2) else take(4) == code.take(4)

private fun Call.carrierOf(line: OrderLine) = server.index.carriers[line.carrierId.toLong()] ?: throw ApiError(NOT_FOUND, "承运商不存在")

/** The account of the request's token, for calls that also serve guests. */
private fun Call.caller(): Account? = state.accountByToken(token())

/** A phone number shown masked, with the key that getPrivacyPhone turns back into it. */
private fun Call.hidden(phone: String): Pair<String, String> =
    (if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else phone) to java.util.UUID.nameUUIDFromBytes(phone.toByteArray()).toString().also { server.index.phones[it] = phone }

private fun Call.lineInfo(line: OrderLine, distance: Double?): Map<String, Any?> {
    val carrier = carrierOf(line)
    return mapOf(
        "lineId" to line.lineId, "lineType" to line.lineType, "carrierId" to line.carrierId, "carrierName" to carrier.name,
        "address" to carrier.address, "deliverName" to line.deliverName, "receiveName" to line.receiveName, "distance" to distance,
        "weightPrice" to line.weightPrice, "volumePrice" to line.volumePrice, "piecesPrice" to line.piecesPrice, "transitTime" to line.transitTime,
        "getGoodsServe" to line.getGoodsServe, "sendGoodsServe" to line.sendGoodsServe, "loadingGoodsServe" to line.loadingGoodsServe,
        "unloadGoodsServe" to line.unloadGoodsServe, "signingState" to if (carrier.signed) 1 else 0, "logo" to carrier.logo,
        "commentCount" to carrier.commentCount.toInt(), "labels" to carrier.labelList()
    )
}

/** The stations of [line] on one side (1 where cargo is handed in, 2 where it is picked up) as LineAreaInfo. */
private fun Call.area(line: OrderLine, type: Int): Map<String, Any?> {
    val (code, name) = if (type == 1) line.deliverCode to line.deliverName else line.receiveCode to line.receiveName
    return mapOf("areaCode" to code, "areaName" to name, "lineAreaName" to name, "description" to "", "coverAreas" to emptyList<Any>(),
        "contactItems" to line.stations.filter { it.type == type }.map {
            val (masked, key) = hidden(it.phone)
            mapOf("contact" to it.contact, "fullAddress" to it.fullAddress, "phone" to masked, "encryptionPhone" to key, "location" to mapOf("lat" to it.lat, "lon" to it.lon))
        })
}

private fun Call.lineDetail(line: OrderLine, radiation: Boolean): Map<String, Any?> {
    val carrier = carrierOf(line)
    val lines = server.orderData.lines.values
    return mapOf(
        "lineId" to line.lineId, "lineType" to line.lineType, "carrierId" to line.carrierId, "carrierName" to carrier.name, "address" to carrier.address,
        "contractId" to "", "reviewState" to 1, "shelfState" to 1, "signingState" to if (carrier.signed) 1 else 0,
        "viewsCount" to (server.index.lineViews[line.lineId] ?: 0), "transitTime" to line.transitTime,
        "weightPrice" to line.weightPrice, "volumePrice" to line.volumePrice, "piecesPrice" to line.piecesPrice,
        "deliver" to area(line, 1), "receive" to area(line, 2),
        "carrier" to mapOf(
            "carrierId" to line.carrierId, "carrierName" to carrier.name, "logo" to carrier.logo, "commentCount" to carrier.commentCount.toInt(),
            "viewsCount" to carrier.views, "smsVolumeCount" to 0, "doorHeadPhoto" to emptyList<String>(),
            "transactionCount" to server.orderData.orders.values.count { order -> lines.any { it.lineId == order.getAsJsonObject("carrier")?.str("lineId") && it.carrierId == line.carrierId } }
        ),
        // the carrier's radiation lines that go on from where this line arrives
        "radiationList" to if (!radiation) null else lines.filter { it.carrierId == line.carrierId && it.lineType == 2 && it.deliverCode.within(line.receiveCode.take(4) + "00") }
            .map { lineDetail(it, false) }
    )
}

/** Counts a search of the caller (guests aren't counted apart). */
private fun Call.countSearch() {
    server.index.searchTotal++
    caller()?.let { server.index.searches.merge(it.id, 1, Int::plus) }
}

internal fun BackendServer.indexRoutes() {
    post("$RESOURCE/line/recommendedLine", login = false) {
        val current = body.str("currentAreaCode")
        val from = body.str("deliverAreaCode")
        val to = body.str("receiveAreaCode")
        val signed = body.str("signingState")?.toInt()
        // carriers with a line leaving the current city (or going from one address to the other), most rated first
        val carriers = orderData.lines.values.filter { it.deliverCode.within(current ?: from) && it.receiveCode.within(to) }
            .map { carrierOf(it) }.distinct().filter { signed == null || it.signed == (signed == 1) }.sortedByDescending { it.commentCount }
        val (records, pages, hasNext) = page(carriers, body.str("pageNo")?.toInt() ?: 1, body.str("pageSize")?.toInt() ?: 10)
        mapOf(
            "records" to records.map {
                mapOf("id" to it.id, "carrierName" to it.name, "address" to it.address, "logo" to it.logo, "commentCount" to it.commentCount, "labels" to it.labelList())
            },
            "total" to carriers.size, "hasNext" to hasNext, "totalPages" to pages
        )
    }

    post("$RESOURCE/line/specialLineQuery", login = false) {
        val point = body.getAsJsonObject("currentGeoPoint")
        if (body.str("pageNo")?.toInt() ?: 1 <= 1) countSearch()
        // lines between the two places, sorted as asked:
        // 0 by rating, 1 nearest carrier first, 2 cheapest first, 3 direct lines before radiation ones
        val found = orderData.lines.values.filter { it.deliverCode.within(body.str("deliverAreaCode")) && it.receiveCode.within(body.str("receiveAreaCode")) }
            .map { line -> val carrier = carrierOf(line)
                Triple(line, carrier, point?.let { distanceKm(it.get("lat").asDouble, it.get("lon").asDouble, carrier.lat, carrier.lon) }) }
        val sorted = when (body.str("sortType")?.toInt() ?: 0) {
            1 -> found.sortedBy { it.third ?: 0.0 }
            2 -> found.sortedBy { it.first.weightPrice }
            3 -> found.sortedBy { it.first.lineType }
            else -> found.sortedByDescending { it.second.commentCount }
        }
        val (records, pages, _) = page(sorted, body.str("pageNo")?.toInt() ?: 1, body.str("pageSize")?.toInt() ?: 99)
        mapOf("total" to sorted.size, "totalPages" to pages, "records" to records.map { (line, _, distance) -> lineInfo(line, distance) })
    }
    post("$RESOURCE/line/specialLineQueryNumber", login = false) { index.searchTotal.toString() }
    // whether the caller may search on: a real-name user always, others for their first 5 searches
    get("$RESOURCE/line") { account.identityStatus == 1 || (index.searches[account.id] ?: 0) < 5 }

    get("$RESOURCE/line/getLineInfo/{lineId}", login = false) {
        val line = orderData.lines[path("lineId")] ?: throw ApiError(NOT_FOUND, "线路不存在")
        index.lineViews.merge(line.lineId, 1, Int::plus)
        lineDetail(line, true)
    }
    post("$RESOURCE/line/getPrivacyPhone") { index.phones[body.need("encryptionPhone")] ?: throw ApiError(FAILED, "号码不存在") }

    post("$RESOURCE/carrier/queryPageByCarrierName", login = false) {
        val name = body.str("carrierName")
        val point = body.getAsJsonObject("currentGeoPoint")
        if (body.str("pageNo")?.toInt() ?: 1 <= 1) countSearch()
        // carriers whose name holds the search, nearest first when the user's place is known
        val found = index.carriers.values.filter { name == null || name in it.name }
            .map { it to point?.let { p -> distanceKm(p.get("lat").asDouble, p.get("lon").asDouble, it.lat, it.lon) } }
            .sortedBy { it.second ?: 0.0 }
        val (list, _, _) = page(found, body.str("pageNo")?.toInt() ?: 1, body.str("pageSize")?.toInt() ?: 10)
        mapOf("total" to found.size, "list" to list.map { (carrier, distance) ->
            val line = orderData.lines.values.firstOrNull { it.carrierId == carrier.id.toString() }
            mapOf(
                "carrierId" to carrier.id.toString(), "carrierName" to carrier.name, "address" to carrier.address, "distance" to distance,
                "lat" to carrier.lat, "lon" to carrier.lon, "logo" to carrier.logo, "labels" to carrier.labelList(),
                "deliverLineAreaName" to line?.deliverName, "receiveLineAreaName" to line?.receiveName
            )
        })
    }
    get("$RESOURCE/carrier/getCarrierIndex/{carrierId}", login = false) {
        val carrier = index.carriers[path("carrierId").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "承运商不存在")
        carrier.views++
        val user = caller()
        // a logged-in visit leaves a footprint (MineRoutes lists them)
        if (user != null) {
            mine.carriers.getOrPut(carrier.id) { FollowedCarrier(carrier.id, carrier.name, carrier.address, carrier.lat, carrier.lon) }
            mine.footprints.getOrPut(user.id) { LinkedHashMap() }[carrier.id] = java.time.LocalDateTime.now()
        }
        val (masked, key) = hidden(carrier.mobile)
        mapOf(
            "carrierId" to carrier.id.toString(), "carrierName" to carrier.name, "address" to carrier.address, "logo" to carrier.logo,
            "lat" to carrier.lat.toString(), "lon" to carrier.lon.toString(), "businessContact" to carrier.contact, "telephone" to masked,
            "encryptionTelephone" to key, "enterpriseProfile" to carrier.profile, "type" to 1, "commentCount" to carrier.commentCount.toInt(),
            "viewsCount" to carrier.views, "smsVolumeCount" to 0, "labels" to carrier.labelList(), "doorHeadPhoto" to emptyList<String>(),
            "enterpriseQualification" to carrier.qualifications, "like" to (user != null && carrier.id in mine.follows[user.id].orEmpty()),
            "transactionCount" to orderData.orders.values.count { order -> orderData.lines[order.getAsJsonObject("carrier")?.str("lineId")]?.carrierId == carrier.id.toString() }
        )
    }
    // follows or unfollows a carrier
    get("$RESOURCE/carrier/likeCarrier/{carrierId}") {
        val carrier = index.carriers[path("carrierId").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "承运商不存在")
        mine.carriers.getOrPut(carrier.id) { FollowedCarrier(carrier.id, carrier.name, carrier.address, carrier.lat, carrier.lon) }
        val follows = mine.follows.getOrPut(account.id) { LinkedHashSet() }
        if (!follows.remove(carrier.id)) follows += carrier.id
        true
    }
    post("$RESOURCE/line/getCarrierLine", login = false) {
        val lines = orderData.lines.values.filter { it.carrierId == body.need("carrierId") && (body.str("lineType") == null || it.lineType.toString() == body.str("lineType")) }
        val pageNo = body.str("pageNo")?.toInt() ?: 1
        val pageSize = body.str("pageSize")?.toInt() ?: 20
        val (records, pages, hasNext) = page(lines, pageNo, pageSize)
        val signed = carrierOf(lines.firstOrNull() ?: return@post mapOf("records" to emptyList<Any>(), "total" to 0, "hasNext" to false)).signed
        mapOf("total" to lines.size, "totalPages" to pages, "hasNext" to hasNext, "pageNo" to pageNo, "pageSize" to pageSize, "records" to records.map {
            mapOf(
                "lineId" to it.lineId, "lineType" to it.lineType, "deliverName" to it.deliverName, "receiveName" to it.receiveName,
                "weightPrice" to it.weightPrice, "volumePrice" to it.volumePrice, "piecesPrice" to it.piecesPrice, "transitTime" to it.transitTime.toInt(),
                "signingState" to if (signed) 1 else 0, "shelfStatus" to 1, "reviewStatus" to 1, "getGoodsServe" to it.getGoodsServe,
                "sendGoodsServe" to it.sendGoodsServe, "loadingGoodsServe" to it.loadingGoodsServe, "unloadGoodsServe" to it.unloadGoodsServe
            )
        })
    }

    // the transfer agreement: signed for the account (or its enterprise) on the signing page the link opens, in force for a year
    get("$RESOURCE/contract/checkIsSignContract") { settings(server).contracts.any { it.signer == account.signer() && !it.expired() } }
    get("$RESOURCE/contract/consignorSignContract") {
        val token = "${account.id}${state.nextId()}"
        index.signLinks[token] = account.id
        "${url}contract/transfer/$token?path=${needQuery("path")}"
    }
    get("contract/transfer/{token}", login = false) {
        val signer = state.accounts.getValue(index.signLinks[path("token")] ?: throw ApiError(NOT_FOUND, "签署链接已失效"))
        RawFile(("<html><body><h3>网络货物运输服务协议</h3><p>签署方：${signer.name ?: signer.mobile}</p>" +
            "<form method=\"post\"><button type=\"submit\">签署</button></form></body></html>").toByteArray(), "text/html;charset=UTF-8")
    }
    post("contract/transfer/{token}", login = false) {
        val signer = index.signLinks.remove(path("token")) ?: throw ApiError(NOT_FOUND, "签署链接已失效")
        addContract(state.accounts.getValue(signer).mobile)
        // back to the app's page the link was asked with (H5Api.TRANSFER_PAGE)
        h5Page("签署成功", query("path")?.let { "<a href=\"${it.replace("\"", "")}\">返回应用</a>" }.orEmpty())
    }

    // the sender of the account's last order
    get("jiashiyun-order/admin-api/orders/getHistoryAddress") {
        val last = orderData.orders.entries.lastOrNull { orderData.owners[it.key] == account.id }?.value?.getAsJsonObject("address")
        last?.let { address -> address.keySet().filter { it.startsWith("consignor") }.associateWith { address.get(it) } + ("userId" to account.id) }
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
        // every user's orders leaving the city, newest first
        val city = query("city")?.takeIf { it.isNotEmpty() }
        val all = orderData.orders.values.filter { city == null || it.getAsJsonObject("address")?.str("consignorCity") == city }.reversed()
        val (list, _, _) = page(all, needQuery("pageNo").toInt(), needQuery("pageSize").toInt())
        mapOf("total" to all.size, "list" to list)
    }
}

/** Test hook: a carrier company. */
fun BackendServer.addLineCarrier(name: String, cityCode: Int, address: String, lat: Double, lon: Double, mobile: String = ""): Carrier =
    synchronized(state) { Carrier(state.nextId(), name, cityCode, address, lat, lon).also { it.mobile = mobile; index.carriers[it.id] = it } }

/** Test hook: a line of [carrier] (lineType 1 direct, 2 radiation) with its price a ton and its stations. */
fun BackendServer.addLine(carrier: Carrier, deliverCode: String, deliverName: String, receiveCode: String, receiveName: String,
                          weightPrice: Double = 0.0, lineType: Int = 1, stations: List<Station> = emptyList()): OrderLine = synchronized(state) {
    OrderLine(state.nextId().toString(), carrier.id.toString(), carrier.name, deliverName, receiveName, deliverCode, receiveCode,
        weightPrice, 0.0, 0.0, lineType, stations = stations).also { addOrderLine(it) }
}

/** Test hook: a carrier with one line from [startCode] to [endCode]. */
fun BackendServer.addCarrierLine(name: String, startCode: Int, startName: String, endCode: Int, endName: String, lat: Double = 36.65, lon: Double = 117.0): Carrier =
    addLineCarrier(name, startCode, "$startName$name", lat, lon).also { addLine(it, startCode.toString(), startName, endCode.toString(), endName) }

/** Test hook: a logistics park. */
fun BackendServer.addPark(name: String, cityCode: Int, address: String, lat: Double, lon: Double, contact: String = "", phone: String = ""): Park =
    synchronized(state) { Park(state.nextId(), name, cityCode, address, lat, lon).also { it.contact = contact; it.phone = phone; index.parks[it.id] = it } }
