/*
 * Stand-in backend (see BackendServer.kt): what follows an order. Exceptions (abnormal reports) a
 * cargo owner files against an order, with the platform's processing records; claims against a
 * signed or rejected order, reviewed by the platform; and evaluations of an order by its sender or
 * receiver. Each is stored against its order (OrderRoutes' orders) and listed back, newest first.
 * The platform's side (processing an exception, reviewing a claim) is played by processAbnormal and
 * reviewClaim.
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

private const val ORDER = "jiashiyun-order/admin-api/orders"
private const val CLAIM = "$ORDER/consignor_claim_settlement"

class AfterSaleData {
    /** exception id -> AbnormalInfo's shape */
    val abnormals = LinkedHashMap<Int, MutableMap<String, Any?>>()
    /** claim id -> SettlementOfClaim's shape */
    val claims = LinkedHashMap<Long, MutableMap<String, Any?>>()
    /** EvaluateInfo's shape, with the evaluator's account id and the order's owner */
    val evaluates = ArrayList<MutableMap<String, Any?>>()
}

private val data = WeakHashMap<BackendServer, AfterSaleData>()
val BackendServer.afterSaleData: AfterSaleData get() = synchronized(data) { data.getOrPut(this) { AfterSaleData() } }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt

private fun Call.order(id: String?): JsonObject = server.orderData.orders[id] ?: throw ApiError(FAILED, "订单不存在")

internal fun JsonObject.orderStatus(): Int? = getAsJsonObject("status")?.int("status")

/** One page (1-based) of [items], newest first, as {list, total}. */
private fun <T> Call.page(items: List<T>): Map<String, Any> {
    val no = needQuery("pageNo").toInt()
    val size = needQuery("pageSize").toInt()
    return mapOf("list" to items.reversed().drop((no - 1) * size).take(size), "total" to items.size)
}

/** The platform processes exception [id]: a record with [content]; status 20 while open, 30 when [finished]. */
fun BackendServer.processAbnormal(id: Int, content: String, finished: Boolean) = synchronized(state) {
    val abnormal = afterSaleData.abnormals.getValue(id)
    val time = now()
    abnormal["status"] = if (finished) 30 else 20
    abnormal["newProcessingContent"] = content
    abnormal["newProcessingTime"] = time
    @Suppress("UNCHECKED_CAST")
    (abnormal["processingRecord"] as MutableList<Map<String, Any?>>) += mapOf("content" to abnormal["content"],
        "processingContent" to content, "processingTime" to time, "processingUserName" to "平台客服", "source" to 1,
        "status" to if (finished) 2 else 1)
}

/** The platform reviews claim [id]: [amount] approved (status 2), or refused for [rejectReason] (status 1). */
fun BackendServer.reviewClaim(id: Long, amount: Double?, rejectReason: String?) = synchronized(state) {
    val claim = afterSaleData.claims.getValue(id)
    claim["status"] = if (amount != null) 2 else 1
    claim["actualAmount"] = amount
    claim["rejectReason"] = rejectReason
    claim["auditTime"] = now()
    claim["auditUserName"] = "平台客服"
}

fun BackendServer.afterSaleRoutes() {
    get("$ORDER/abnormal") {
        val orderId = needQuery("orderId")
        page(server.afterSaleData.abnormals.values.filter { it["orderId"] == orderId })
    }
    get("$ORDER/abnormal/{id}") {
        server.afterSaleData.abnormals[path("id").toIntOrNull()] ?: throw ApiError(FAILED, "异常不存在")
    }
    post("$ORDER/abnormal") {
        val content = body.str("content") ?: throw ApiError(FAILED, "请输入异常内容")
        val orderId = body.str("orderId")
        val order = order(orderId)
        val abnormals = server.afterSaleData.abnormals
        if (abnormals.values.any { it["orderId"] == orderId && it["status"] != 30 }) throw ApiError(FAILED, "该订单有未处理完的异常")
        val id = state.nextId().toInt()
        val time = now()
        abnormals[id] = mutableMapOf("id" to id, "number" to "YC$id", "orderId" to orderId, "orderNumber" to order.str("orderNumber"),
            "content" to content, "pictures" to body.get("pictures"), "source" to 2, "status" to 10,
            "submitterId" to account.id, "submitterMobile" to account.mobile, "submitterName" to (account.name ?: account.mobile),
            "submitterTime" to time, "processingRecord" to mutableListOf<Map<String, Any?>>(mapOf("content" to content,
                "processingContent" to "异常已提交，等待平台处理", "processingTime" to time, "source" to 2, "status" to 1)))
        true
    }

    /** A claim is open to the order's owner once it is signed or rejected, unless one waits or was paid. */
    fun Call.canApply(orderId: String?): Boolean {
        val order = order(orderId)
        return server.orderData.owners[orderId] == account.id && order.orderStatus() in listOf(80, 90) &&
            server.afterSaleData.claims.values.none { it["orderId"] == orderId && it["status"] != 1 }
    }
    get("$CLAIM/isCanApplyClaimSettlement") { canApply(needQuery("orderId")) }
    get("$CLAIM/getClaimSettlementPage") {
        val orderId = needQuery("orderId")
        page(server.afterSaleData.claims.values.filter { it["orderId"] == orderId })
    }
    get("$CLAIM/getDetail/{id}") {
        server.afterSaleData.claims[path("id").toLongOrNull()] ?: throw ApiError(FAILED, "理赔不存在")
    }
    post("$CLAIM/applyClaimSettlement") {
        val orderId = body.str("orderId")
        val amount = body.get("applyForAmount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        if (amount <= 0) throw ApiError(FAILED, "请填写理赔金额")
        val reason = body.str("applyForReason") ?: throw ApiError(FAILED, "请填写理赔原因")
        val profile = body.getAsJsonArray("applyForProfile")?.map { it.asString }.orEmpty()
        if (profile.isEmpty()) throw ApiError(FAILED, "请上传理赔资料")
        if (!canApply(orderId)) throw ApiError(FAILED, "该订单暂不能申请理赔")
        val order = order(orderId)
        val id = state.nextId()
        server.afterSaleData.claims[id] = mutableMapOf("id" to id, "orderId" to orderId, "orderNumber" to order.str("orderNumber"),
            "applyForAmount" to amount, "applyForReason" to reason, "applyForProfile" to profile,
            "applyForUserId" to account.id, "applyForUserMobile" to account.mobile, "applyForUserName" to (account.name ?: account.mobile),
            "applyForEnterpriseId" to account.tenantId, "createTime" to now(),
            "createOrderTime" to order.getAsJsonObject("time")?.str("createTime"),
            "freight" to order.getAsJsonObject("price")?.get("totalExpenses")?.asString, "status" to 0)
        true
    }

    // Evaluation types: 1 as the sender, 2 as the receiver (both made by the account), 3 those others made on its orders.
    post("$ORDER/addOrdersEvaluate") {
        val number = body.str("orderNumber")
        val (orderId, order) = server.orderData.orders.entries.firstOrNull { it.value.str("orderNumber") == number }?.toPair()
            ?: throw ApiError(FAILED, "订单不存在")
        val level = body.int("evaluate")
        if (level !in listOf(1, 3, 5)) throw ApiError(FAILED, "请选择评价")
        val type = body.int("type")
        if (type !in listOf(1, 2)) throw ApiError(BAD_REQUEST, "评价类型不正确")
        val evaluates = server.afterSaleData.evaluates
        if (evaluates.any { it["orderNumber"] == number && it["type"] == type && it["evaluator"] == account.id }) throw ApiError(FAILED, "订单已评价")
        val cargo = order.getAsJsonObject("cargo") ?: JsonObject()
        evaluates += mutableMapOf("orderNumber" to number, "type" to type, "evaluate" to level, "describe" to body.str("describe"),
            "imgUrl" to body.getAsJsonArray("url")?.map { it.asString }.orEmpty(), "createTime" to now(),
            "cargoName" to cargo.str("cargoName"), "cargoNumber" to cargo.int("cargoNumber"), "cargoNumberType" to cargo.int("cargoNumberType"),
            "cargoVolume" to cargo.get("cargoVolume")?.takeUnless { it.isJsonNull }?.asDouble,
            "cargoWeight" to cargo.get("cargoWeight")?.takeUnless { it.isJsonNull }?.asDouble,
            "lineName" to order.getAsJsonObject("carrier")?.str("lineName"), "tenantId" to account.tenantId,
            "evaluator" to account.id, "owner" to server.orderData.owners[orderId])
        true
    }

    fun Call.evaluates(type: Int) = server.afterSaleData.evaluates.filter {
        if (type == 3) it["owner"] == account.id && it["evaluator"] != account.id else it["type"] == type && it["evaluator"] == account.id
    }
    get("$ORDER/getOrdersEvaluateList") { page(evaluates(needQuery("type").toInt())) }
    get("$ORDER/getOrdersEvaluate") {
        val number = needQuery("ordersNumber")
        evaluates(needQuery("type").toInt()).lastOrNull { it["orderNumber"] == number } ?: throw ApiError(FAILED, "暂无评价")
    }
}
