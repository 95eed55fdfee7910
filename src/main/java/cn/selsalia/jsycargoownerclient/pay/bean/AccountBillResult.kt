package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * A page of bill rows.
 */
data class AccountBillResult(val list: List<AccountBill>? = null)

/**
 * A bill row, or with viewType 11 a month's heading.
 */
data class AccountBill(
    val accountDate: String? = null,
    val orderType: Int? = null,
    val useEx: String? = null,
    val tranAmount: String? = null,
    val income: String? = null,
    val payment: String? = null,
    val viewType: Int? = null
)
