package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * An account's balance, and for the enterprise account its receiving account and bank.
 */
data class AccountBalanceResult(
    val balance: String? = null,
    val account: String? = null,
    val bankName: String? = null
)
