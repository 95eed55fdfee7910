package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * A page of an account's movements.
 */
data class AccountFlowResult(
    val list: List<AccountFlow>? = null,
    val total: Int? = null
)

data class AccountFlow(
    val postscript: String? = null,
    val payMoney: String? = null,
    val payTime: String? = null
)
