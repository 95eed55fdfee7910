/*
 * Stand-in backend (see BackendServer.kt): the small world a backend started for the app holds, from
 * world.json beside this file: carriers with their lines, prices, stations and licences, parks, and the cargo
 * sources other users placed, put in through the same hooks the tests seed their own data with.
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

private fun JsonObject.list(name: String): List<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()
private fun JsonObject.number(name: String): Double = get(name).asDouble

fun BackendServer.loadWorld() {
    val world = JsonParser.parseString(state.dataFile("world.json")).asJsonObject
    world.list("carriers").forEach { c ->
        val carrier = addLineCarrier(c.need("name"), c.need("cityCode").toInt(), c.need("address"), c.number("lat"), c.number("lon"), c.need("mobile"))
        carrier.contact = c.need("contact")
        carrier.profile = c.need("profile")
        carrier.labels = c.getAsJsonArray("labels").map { it.asString }
        carrier.commentCount = c.number("commentCount").toFloat()
        // its licences, pictures kept by this server
        carrier.qualifications = c.getAsJsonArray("qualifications").map { storeImage("${it.asString}.png", paperImage(3)) }
        c.list("lines").forEach { l ->
            addOrderLine(OrderLine(
                synchronized(state) { state.nextId() }.toString(), carrier.id.toString(), carrier.name, l.need("deliverName"), l.need("receiveName"),
                l.need("deliverCode"), l.need("receiveCode"), l.number("weightPrice"), l.number("volumePrice"), l.number("piecesPrice"),
                l.need("lineType").toInt(), transitTime = l.number("transitTime"), stations = l.list("stations").map { gson.fromJson(it, Station::class.java) }
            ))
        }
    }
    world.list("parks").forEach {
        addPark(it.need("name"), it.need("cityCode").toInt(), it.need("address"), it.number("lat"), it.number("lon"), it.need("contact"), it.need("phone"))
    }
    // orders other users placed, which the cargo hall lists
    world.list("cargoSources").forEach {
        synchronized(state) { state.loginByMobile(it.need("mobile")); state.accountByMobile(it.need("mobile"))!!.name = it.need("name") }
        val line = orderData.lines.values.first { l -> l.carrierName == it.need("carrier") && l.receiveName == it.need("receiveName") }
        addOrder(it.need("mobile"), line.lineId, it.number("tons"), it.need("cargoName"))
    }
}
