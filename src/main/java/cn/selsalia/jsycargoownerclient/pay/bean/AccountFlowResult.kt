package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * A page of balance changes.
 */
data class AccountFlowResult(val list: List<AccountFlow>? = null)

/**
 * One balance change: what it was for, the amount and when.
 */
data class AccountFlow(val postscript: String? = null, val payMoney: String? = null, val payTime: String? = null)
