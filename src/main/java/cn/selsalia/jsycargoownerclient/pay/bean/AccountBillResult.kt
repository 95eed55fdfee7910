package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * A page of bills. viewType 11 marks a month header row the list inserts itself.
 */
data class AccountBillResult(
    val list: List<AccountBill>? = null,
    val total: Int? = null
)

data class AccountBill(
    val accountDate: String? = null,
    val orderType: Int? = null,
    val useEx: String? = null,
    val tranAmount: String? = null,
    val income: String? = null,
    val payment: String? = null,
    val viewType: Int? = null
)
