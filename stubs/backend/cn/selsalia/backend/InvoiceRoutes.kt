/*
 * Stand-in backend (see BackendServer.kt): invoices. Titles are stored per user; an application
 * takes the user's chosen paid orders that are not invoiced yet, sums their amounts and is stored
 * with its state (0 under review, 1 being issued, 2 issued, 3 failed); the records list the user's
 * applications, newest first, filtered by the state the app asks for. The orders are the ones the
 * user placed (OrderRoutes' orderData.orders) and paid (PayRoutes).
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

private const val RESOURCE = "jiashiyun-resource/admin-api/resource"

/** The platform that issues the invoices: its title is the invoice body (开票主体). */
const val PLATFORM_TITLE = "物流平台运营有限公司"

class InvoiceApply(val id: Long, val userId: Long, val orderIds: List<String>, val body: JsonObject, val createTime: String) {
    var status = 0
}

class InvoiceStore {
    val titles = ArrayList<JsonObject>()
    val applies = ArrayList<InvoiceApply>()
}

private val stores = WeakHashMap<BackendServer, InvoiceStore>()
val BackendServer.invoices: InvoiceStore get() = synchronized(stores) { stores.getOrPut(this) { InvoiceStore() } }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

/** Whether an application takes the order [id]. */
fun BackendServer.invoiced(id: String) = invoices.applies.any { id in it.orderIds }

private fun BackendServer.amount(id: String) = BigDecimal(orderData.orders.getValue(id).freight().toString())

private fun BackendServer.json(apply: InvoiceApply): JsonObject = apply.body.deepCopy().apply {
    addProperty("id", apply.id)
    addProperty("status", apply.status)
    addProperty("createTime", apply.createTime)
    addProperty("invoiceAmount", apply.orderIds.fold(BigDecimal.ZERO) { sum, it -> sum + amount(it) })
    add("ordersIds", com.google.gson.JsonArray().also { a -> apply.orderIds.forEach { a.add(it) } })
    add("ordersNumbers", com.google.gson.JsonArray().also { a -> apply.orderIds.forEach { a.add(orderData.orders.getValue(it).str("orderNumber")) } })
}

/** The [pageNo]th page (from 1) of [pageSize] rows. */
private fun <T> List<T>.page(pageNo: Int, pageSize: Int): List<T> = drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize)

internal fun BackendServer.invoiceRoutes() {
    /** The ids of the user's paid orders not invoiced yet, inside the optional time range, newest first. */
    fun Call.invoiceable(): List<String> {
        val start = query("startTime")?.takeIf { it.isNotEmpty() }
        val end = query("endTime")?.takeIf { it.isNotEmpty() }
        return orderData.orders.entries.reversed().filter { (id, order) ->
            val time = order.getAsJsonObject("time").str("createTime")!!
            orderData.owners[id] == account.id && order.paid() && !invoiced(id) &&
                (start == null || time >= start) && (end == null || time <= end)
        }.map { it.key }
    }
    fun Call.ownTitle(id: Long): JsonObject = invoices.titles
        .firstOrNull { it.get("id").asLong == id && it.get("userId").asLong == account.id } ?: throw ApiError(FAILED, "发票抬头不存在")

    get("$RESOURCE/invoiceTitle/getList") { invoices.titles.filter { it.get("userId").asLong == account.id } }
    get("$RESOURCE/invoiceTitle/getAvailableTitle") {
        invoices.titles.filter { it.get("userId").asLong == account.id && (it.str("socialCreditCode") != null || it.get("category")?.asInt == 0) }
    }
    get("$RESOURCE/invoiceTitle/get/{id}") { ownTitle(path("id").toLong()) }
    get("$RESOURCE/invoiceTitle/getPlatformInfo") { mapOf("invoiceTitle" to PLATFORM_TITLE, "category" to 1) }
    post("$RESOURCE/invoiceTitle/save") {
        val title = body
        if (title.str("invoiceTitle") == null) throw ApiError(FAILED, "请输入发票抬头")
        val company = title.get("category")?.takeUnless { it.isJsonNull }?.asInt != 0
        if (company && title.str("socialCreditCode") == null) throw ApiError(FAILED, "请输入统一社会信用代码")
        val id = title.get("id")?.takeUnless { it.isJsonNull }?.asLong?.takeIf { it != 0L }
        if (id != null) invoices.titles.remove(ownTitle(id))
        title.addProperty("id", id ?: state.nextId())
        title.addProperty("category", if (company) 1 else 0)
        title.addProperty("userId", account.id)
        invoices.titles += title
        true
    }

    get("$RESOURCE/consignorInvoice/getInvoiceAllAmount") {
        invoiceable().fold(BigDecimal.ZERO) { sum, it -> sum + amount(it) }.setScale(2).toPlainString()
    }
    get("jiashiyun-order/admin-api/orders/consignorInvoice") {
        val orders = invoiceable()
        mapOf("list" to orders.page(needQuery("pageNo").toInt(), needQuery("pageSize").toInt()).map {
            orderData.orders.getValue(it).deepCopy().apply { addProperty("invoiceBody", PLATFORM_TITLE) }
        }, "total" to orders.size)
    }
    post("$RESOURCE/consignorInvoice/save") {
        val apply = body
        val ids = apply.getAsJsonArray("ordersIds")?.map { it.asString }.orEmpty()
        if (ids.isEmpty()) throw ApiError(FAILED, "请选择开票订单")
        val orders = ids.distinct().onEach { id ->
            if (orderData.owners[id] != account.id || orderData.orders[id]?.paid() != true) throw ApiError(FAILED, "订单不存在")
        }
        if (orders.any { invoiced(it) }) throw ApiError(FAILED, "订单已申请开票")
        val titleId = apply.get("titleId")?.takeUnless { it.isJsonNull }?.asLong ?: throw ApiError(FAILED, "请选择发票抬头")
        val title = ownTitle(titleId)
        when (apply.get("type")?.takeUnless { it.isJsonNull }?.asInt) {
            1 -> if (apply.str("email") == null) throw ApiError(FAILED, "请输入邮箱")
            2 -> {
                if (title.get("category").asInt == 0) throw ApiError(FAILED, "个人抬头只能开具普通发票")
                if (apply.str("name") == null || apply.str("mobile") == null || apply.str("address") == null) throw ApiError(FAILED, "请填写收票人信息")
            }
            else -> throw ApiError(FAILED, "请选择发票类型")
        }
        apply.addProperty("invoiceTitle", title.str("invoiceTitle"))
        val stored = InvoiceApply(state.nextId(), account.id, orders, apply, now())
        invoices.applies += stored
        stored.id.toString()
    }
    get("$RESOURCE/consignorInvoice/record") {
        val status = query("status")?.takeIf { it.isNotEmpty() }?.toInt()
        val applies = invoices.applies.filter { it.userId == account.id && (status == null || it.status == status) }.asReversed()
        mapOf("list" to applies.page(needQuery("pageNo").toInt(), needQuery("pageSize").toInt()).map { json(it) }, "total" to applies.size)
    }
    get("$RESOURCE/consignorInvoice/get/{id}") {
        val id = path("id").toLong()
        json(invoices.applies.firstOrNull { it.id == id && it.userId == account.id } ?: throw ApiError(FAILED, "开票申请不存在"))
    }
}

/**
 * Plays the platform's side of application [id]: it goes on to [status] (1 being issued, 2 issued, 3 failed
 * for [reason]), with the review's time, and an issued invoice's number, issue time and (on paper, type 2)
 * the parcel's tracking number.
 */
fun BackendServer.reviewInvoice(id: Long, status: Int, reason: String? = null) = synchronized(state) {
    val apply = invoices.applies.first { it.id == id }
    apply.status = status
    apply.body.apply {
        if (str("auditTime") == null) addProperty("auditTime", now())
        if (status == 2) {
            addProperty("invoiceNo", "%08d".format(id))
            addProperty("invoiceTime", now())
            if (get("type")?.asInt == 2) addProperty("logisticsNo", "%012d".format(id))
        }
        if (status == 3) addProperty("failReason", reason ?: "开票信息有误")
    }
}
