package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * An account's balance and where it is held.
 */
data class AccountBalanceResult(val balance: String? = null, val account: String? = null, val bankName: String? = null)
