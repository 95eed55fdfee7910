/*
 * Stand-in backend (see BackendServer.kt): paying and the wallet. Each user has a personal (type 1)
 * and an enterprise (type 2) account with a balance, a bound bank card and a ledger; paying from an
 * account with the pay password deducts the order's freight and marks the order paid, and five wrong
 * passwords freeze the pay password. The cashier's entrance 2 pays instead the difference a cargo
 * spec change left (OrderFollowRoutes) and adds it to the order's price. Cash-out moves money to the
 * bound card. WeChat and transfer pay hand out a page of this server: no payment service exists here,
 * so such orders stay unpaid until receivePayment plays the service's notice; the transfer page names
 * the account to pay into, and the order waits for the transfer; a spec change's difference is taken
 * the same way. Such payments are rows of the payer's bill. The platform books a recharge (recharge)
 * that arrived by bank transfer at an account's number, personal or enterprise. The orders are
 * OrderRoutes' (orderData.orders): paying changes that one order's state, and cancelling a paid one
 * refunds it here. The pay password is the settings' (SettingRoutes; setPayPassword sets it for tests).
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** One ledger line: amount is signed (income > 0); orderType 1 用户钱包, 4 微信支付, 6 转账支付. */
class LedgerEntry(val time: LocalDateTime, val amount: Double, val postscript: String, val orderType: Int = 1)

class BankCard(val bankAccountName: String, val bankNo: String, val bankName: String)

class PayAccount(val number: String) {
    var balance = 0.0
    var card: BankCard? = null
    val ledger = ArrayList<LedgerEntry>()
    /** What cash-outs have moved to bound cards, by card number. */
    val paidToCards = LinkedHashMap<String, Double>()

    fun book(amount: Double, postscript: String, orderType: Int = 1, time: LocalDateTime = LocalDateTime.now()) {
        balance += amount
        ledger += LedgerEntry(time, amount, postscript, orderType)
    }
}

/** The pay password and its wrong tries are the settings' (SettingRoutes), seen here under these names. */
class PayState(settings: SettingState) {
    val accounts = HashMap<Pair<Long, Int>, PayAccount>()
    val payPasswords = settings.payPasswords
    val wrongPasswords = settings.wrongPayTries
    fun account(user: Account, type: Int) = accounts.getOrPut(user.id to type) { PayAccount("62%02d%012d".format(type, user.id)) }
}

private val payStates = WeakHashMap<BackendServer, PayState>()
val BackendServer.pay: PayState get() = synchronized(payStates) { payStates.getOrPut(this) { PayState(settings(this)) } }

private fun JsonObject.payment(): JsonObject = getAsJsonObject("status")
/** Paid and not refunded (paymentStatusMap: 1 未支付, 3 已支付, 5 已退款). */
fun JsonObject.paid() = payment().get("paymentStatus")?.asInt == 3
/** Waiting for the spec change's difference to be transferred or paid by WeChat. */
fun JsonObject.waitsForDifference() = payment().get("reviseCargoPaymentStatus")?.asInt == 2
fun JsonObject.freight(): Double = getAsJsonObject("price")?.get("totalExpenses")?.asDouble ?: 0.0

/**
 * The order [id] is paid by [paymentType] (OrderInfo's: 1 微信, 2 转账, 3 个人钱包, 4 企业账户): it waits for
 * pickup. The wallet payment's end, and a test hook for the notice a WeChat or transfer payment would send;
 * such a payment is a row of the payer's bill (its personal account's, without touching the balance).
 * An order waiting for its spec change's difference (reviseCargoPaymentStatus 2) gets that instead.
 */
fun BackendServer.receivePayment(id: String, paymentType: Int = 1) = synchronized(state) {
    val order = orderData.orders.getValue(id)
    val difference = order.waitsForDifference()
    val amount = if (difference) follow.priceDifferences.getValue(id) else order.freight()
    if (paymentType <= 2) pay.account(state.accounts.getValue(orderData.owners.getValue(id)), 1).ledger +=
        LedgerEntry(LocalDateTime.now(), -amount, "${if (difference) "支付修改差价" else "支付运费"} ${order.str("orderNumber")}", if (paymentType == 2) 6 else 4)
    if (difference) return@synchronized payDifference(id, order, amount)
    order.payment().apply { addProperty("paymentStatus", 3); addProperty("paymentType", paymentType) }
    order.getAsJsonObject("time").addProperty("paymentTime", LocalDateTime.now().format(TIME))
    recordOrderEvent(id, 20, 201, "订单已支付")
}

/** Test hook: an order of [mobile]'s placed as addOrder places it, and paid. */
fun BackendServer.addPaidOrder(mobile: String, lineId: String, tons: Double): String = addOrder(mobile, lineId, tons).also { receivePayment(it) }

/** Refunds [amount] of the paid order [id]: back to the wallet it was paid from (a WeChat or transfer payment goes back outside). */
fun BackendServer.refund(id: String, amount: Double) {
    val order = orderData.orders.getValue(id)
    val type = order.payment().get("paymentType")?.asInt
    if (type == 3 || type == 4) pay.account(state.accounts.getValue(orderData.owners.getValue(id)), type - 2).book(amount, "退还运费 ${order.str("orderNumber")}")
    order.payment().addProperty("paymentStatus", 5)
}

/** Test hook: [mobile]'s pay password, as settings would set it. */
fun BackendServer.setPayPassword(mobile: String, password: String) = synchronized(state) {
    pay.payPasswords[state.accountByMobile(mobile)!!.id] = password
}

/** Test hook: [mobile]'s account of [type] (1 personal, 2 enterprise), e.g. to book an offline recharge. */
fun BackendServer.payAccount(mobile: String, type: Int): PayAccount = synchronized(state) { pay.account(state.accountByMobile(mobile)!!, type) }

/** The platform books a bank transfer of [amount] that arrived for the account numbered [number] (the one the recharge guide names). */
fun BackendServer.recharge(number: String, amount: Double) = synchronized(state) {
    (pay.accounts.values.firstOrNull { it.number == number } ?: throw IllegalArgumentException("no account $number")).book(amount, "充值")
}

/** The spec change's difference [amount] of order [id] is paid: its price holds it, and the cargo may be revised again. */
private fun BackendServer.payDifference(id: String, o: JsonObject, amount: Double) {
    follow.priceDifferences.remove(id)
    o.getAsJsonObject("price").addProperty("totalExpenses", money(o.freight() + amount).toDouble())
    o.payment().apply { addProperty("reviseCargoStatus", true); addProperty("reviseCargoPaymentStatus", 3) }
}

private fun money(v: Double) = "%.2f".format(v)

/** A placed order (OrderRoutes), by id or by number. */
private fun Call.placed(key: String, byNumber: Boolean): Pair<String, JsonObject> = server.orderData.orders.entries
    .firstOrNull { if (byNumber) it.value.str("orderNumber") == key else it.key == key }?.toPair() ?: throw ApiError(FAILED, "订单不存在")

/** The cashier's entrance (PayEntranceEnum) that pays the difference a spec change left (OrderFollowRoutes). */
private const val DIFFERENCE = "2"

private fun Call.due(id: String, order: JsonObject, entrance: String?) = if (entrance != DIFFERENCE) order.freight()
    else server.follow.priceDifferences[id] ?: throw ApiError(FAILED, "没有待支付的差价")

/** Checks the pay password in the settings' store (SettingRoutes); wrong ones are counted, and the fifth freezes it. */
private fun Call.checkPayPassword(password: String?) = server.checkPayPassword(account, password)

private fun Call.flowRows(type: Int) = server.pay.account(account, type).ledger.asReversed()

private fun <T> Call.page(rows: List<T>): List<T> {
    val size = query("pageSize")?.toIntOrNull() ?: 20
    val no = query("pageNo")?.toIntOrNull() ?: 1
    return rows.drop((no - 1) * size).take(size)
}

/** Income and payment of the month [month] (yyyy-MM) in [rows]. */
private fun monthTotals(rows: List<LedgerEntry>, month: String): Pair<Double, Double> {
    val inMonth = rows.filter { it.time.format(TIME).startsWith(month) }
    return inMonth.filter { it.amount > 0 }.sumOf { it.amount } to -inMonth.filter { it.amount < 0 }.sumOf { it.amount }
}

fun BackendServer.payRoutes() {
    val order = "jiashiyun-order/admin-api/orders/account"
    get("$order/getCheckOutAccountBookBalance") {
        val (id, o) = placed(needQuery("orderId"), false)
        val address = o.getAsJsonObject("address")
        mapOf("lineName" to "${address?.str("consignorCity").orEmpty()}—${address?.str("consigneeCity").orEmpty()}",
            "orderNumber" to o.str("orderNumber"), "totalExpenses" to money(due(id, o, query("entrance"))),
            "personalBalance" to money(pay.account(account, 1).balance), "enterpriseBalance" to money(pay.account(account, 2).balance))
    }
    post("$order/accountBookPayFreight") {
        val (id, o) = placed(body.need("orderNumber"), true)
        val number = o.str("orderNumber")
        val entrance = body.str("entrance")
        val amount = due(id, o, entrance)
        if (o.paid() && entrance != DIFFERENCE) throw ApiError(FAILED, "订单已支付")
        checkPayPassword(body.str("password"))
        val type = body.get("type")?.asInt ?: 1
        val from = pay.account(account, type)
        if (from.balance < amount) throw ApiError(FAILED, "余额不足")
        if (entrance == DIFFERENCE) {
            from.book(-amount, "支付修改差价 $number")
            payDifference(id, o, amount)
            return@post true
        }
        from.book(-amount, "支付运费 $number")
        receivePayment(id, if (type == 2) 4 else 3)
        true
    }
    post("$order/weChatOrTransferPayFreight") {
        val (id, o) = placed(body.need("orderNumber"), true)
        if (body.str("entrance") == DIFFERENCE) {
            due(id, o, DIFFERENCE)
            // the difference is taken as the freight was (a transfer-paid order's by transfer), and waits for it (reviseCargoPaymentStatus 2)
            o.payment().addProperty("reviseCargoPaymentStatus", 2)
        } else if (o.paid()) throw ApiError(FAILED, "订单已支付")
        // the cashier sends type 2 for a transfer (to the enterprise account); the order waits for it (paymentStatus 2, 支付中)
        else if (body.get("type")?.asInt == 2) o.payment().apply { addProperty("paymentStatus", 2); addProperty("paymentType", 2) }
        "${url}pay/h5?orderNumber=${o.str("orderNumber")}"
    }
    get("$order/getTransferPayUrl") { "${url}pay/h5?orderNumber=${placed(needQuery("orderNumber"), true).second.str("orderNumber")}" }
    get("pay/h5", login = false) {
        val (id, o) = placed(needQuery("orderNumber"), true)
        val number = o.str("orderNumber")
        val amount = if (o.waitsForDifference()) follow.priceDifferences.getValue(id) else o.freight()
        val text = when {
            o.paid() && !o.waitsForDifference() -> "<p>已支付</p>"
            // a transfer goes into the payer's enterprise account at the platform's bank, as the recharge guide shows it
            o.payment().get("paymentType")?.asInt == 2 -> state.accounts.getValue(orderData.owners.getValue(id)).let { payer ->
                "<p>收款户名：${payer.tenantId?.let { state.enterprises[it]?.name } ?: payer.name ?: payer.mobile}</p><p>开户银行：平台收款银行</p>" +
                    "<p>收款账号：${pay.account(payer, 2).number}</p><p>转账金额：￥${money(amount)}</p><p>转账备注：$number</p><p>未支付：平台确认到账后即为已支付</p>"
            }
            else -> "<p>应付 ￥${money(amount)}</p><p>未支付：此处没有支付服务</p>"
        }
        // the link back is the app's page (H5Api.TRANSFER_PAGE) at this server's H5 root
        h5Page("订单 $number", "$text<a href=\"${url}h5/appTransferPage\">返回应用</a>")
    }
    post("$order/queryPayStatus") { mapOf("payStatus" to if (placed(needQuery("orderNumber"), true).second.let { it.paid() && !it.waitsForDifference() }) 1 else 0) }
    get("$order/getAccountBookBalance") {
        val type = needQuery("type").toInt()
        val a = pay.account(account, type)
        mapOf("balance" to money(a.balance), "account" to a.number, "bankName" to "平台收款银行")
    }
    post("$order/withdraw") {
        val type = body.get("type")?.asInt ?: throw ApiError(BAD_REQUEST, "缺少参数 type")
        val amount = body.get("amount")?.asDouble ?: 0.0
        val a = pay.account(account, type)
        val card = a.card ?: throw ApiError(FAILED, "请先绑定银行卡")
        checkPayPassword(body.str("password"))
        if (amount <= 0) throw ApiError(FAILED, "请输入提现金额")
        if (amount > a.balance + 1e-9) throw ApiError(FAILED, "提现金额超过可用余额")
        a.book(-amount, "提现至${card.bankName}(${card.bankNo.takeLast(4)})")
        a.paidToCards[card.bankNo] = (a.paidToCards[card.bankNo] ?: 0.0) + amount
        true
    }
    get("$order/getBankTurnoverList") {
        val rows = flowRows(needQuery("type").toInt()).filter { it.orderType == 1 }.filter {
            when (query("tabType")?.toIntOrNull() ?: 1) { 2 -> it.amount > 0; 3 -> it.amount < 0; else -> true }
        }
        mapOf("list" to page(rows).map {
            mapOf("postscript" to it.postscript, "payMoney" to (if (it.amount > 0) "+" else "") + money(it.amount), "payTime" to it.time.format(TIME))
        })
    }
    get("$order/queryBillList") {
        val all = flowRows(needQuery("type").toInt())
        val rows = query("date")?.takeIf { it.isNotEmpty() }?.let { d -> all.filter { it.time.format(TIME).startsWith(d) } } ?: all
        mapOf("list" to page(rows).map {
            val (income, payment) = monthTotals(all, it.time.format(TIME).take(7))
            mapOf("accountDate" to it.time.format(TIME), "orderType" to it.orderType, "useEx" to it.postscript,
                "tranAmount" to (if (it.amount > 0) "+" else "") + money(it.amount), "income" to money(income), "payment" to money(payment))
        })
    }
    post("jiashiyun-resource/admin-api/resource/account/getMonthPaymentIncomeCount") {
        val (income, payment) = monthTotals(pay.account(account, body.get("type")?.asInt ?: 1).ledger, body.need("date").take(7))
        mapOf("income" to money(income), "payment" to money(payment))
    }
    val bank = "jiashiyun-resource/admin-api/bankAccount"
    get("$bank/getBankAccount/{type}") {
        pay.account(account, path("type").toInt()).card?.let {
            mapOf("bankNo" to it.bankNo, "bankName" to it.bankName, "bankAccountName" to it.bankAccountName, "bankType" to (path("type") == "2"))
        }
    }
    post("$bank/addOrUpdateBankAccount") {
        val no = body.need("bankNo").replace(" ", "")
        if (!no.matches(Regex("\\d{12,19}"))) throw ApiError(FAILED, "银行卡号不正确")
        pay.account(account, body.get("type")?.asInt ?: 1).card = BankCard(body.need("bankAccountName"), no, body.need("bankName"))
        true
    }
    get("$bank/getBank") {
        listOf("招商银行", "中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行").mapIndexed { i, n -> mapOf("id" to i + 1, "bankName" to n) }
    }
}
