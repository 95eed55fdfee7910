package cn.selsalia.backend

import com.google.gson.JsonObject

/**
 * The order lists: the stored orders (OrderRoutes) of the caller as sender (queryType 1, the
 * default) or as receiver (queryType 2: the consignee's mobile is the caller's), newest first,
 * filtered by state (status, or any of statusAggregate), searched and paged; the receiver's signing.
 */
private fun Call.listed(queryType: Int?): List<JsonObject> = server.orderData.orders.entries.reversed().filter { (id, order) ->
    if (queryType == 2) order.getAsJsonObject("address")?.str("consigneeMobile") == account.mobile
    else server.orderData.owners[id] == account.id
}.map { it.value }

/** The order as the caller sees it: whetherReviseCargo tells whether the caller may revise its cargo, which only its placer may. */
internal fun Call.seenBy(order: JsonObject): JsonObject = order.deepCopy().apply {
    getAsJsonObject("status").addProperty("whetherReviseCargo", server.orderData.owners[str("id")] == account.id)
}

private fun JsonObject.matches(content: String): Boolean = content.isEmpty() ||
    listOf(str("orderNumber"), getAsJsonObject("cargo")?.str("cargoName"), getAsJsonObject("address")?.str("consigneeName"),
        getAsJsonObject("address")?.str("consignorName")).any { it?.contains(content) == true }

fun BackendServer.orderListRoutes() {
    get("jiashiyun-order/admin-api/orders/consignor") {
        val status = query("status")?.toIntOrNull()
        val states = queries["statusAggregate"].orEmpty().mapNotNull { it.toIntOrNull() }
        val all = listed(query("queryType")?.toIntOrNull()).filter { order ->
            (status == null || order.orderStatus() == status) && (states.isEmpty() || order.orderStatus() in states) &&
                order.matches(query("content").orEmpty())
        }
        val size = query("pageSize")?.toIntOrNull() ?: 10
        val page = all.drop(((query("pageNo")?.toIntOrNull() ?: 1) - 1) * size).take(size).map { seenBy(it) }
        mapOf("list" to page, "total" to all.size)
    }
    get("jiashiyun-order/admin-api/orders/consignor/count") {
        val status = query("status")?.toIntOrNull()
        listed(1).count { status == null || it.orderStatus() == status }
    }
    // the receiver signs without a paper receipt: the signature picture, where, and any abnormality
    put("jiashiyun-order/admin-api/orders/transport/{ordersId}/sign") {
        val order = server.orderData.orders[path("ordersId")] ?: throw ApiError(FAILED, "订单不存在")
        if (order.getAsJsonObject("address")?.str("consigneeMobile") != account.mobile) throw ApiError(FAILED, "只有收件人可以签收")
        if ((body.getAsJsonArray("pictures")?.size() ?: 0) == 0) throw ApiError(BAD_REQUEST, "请收件人签名")
        order.add("sign", body)
        // the signature is the receipt
        server.recordOrderEvent(path("ordersId"), 80, 801, "收货人已签收", mobile = account.mobile,
            receipt = body.getAsJsonArray("pictures").mapNotNull { it.asJsonObject.str("url") })
        true
    }
}
