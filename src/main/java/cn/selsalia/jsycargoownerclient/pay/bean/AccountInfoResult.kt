package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * The bank card bound to an account.
 */
data class AccountInfoResult(
    val bankNo: String? = null,
    val bankName: String? = null,
    val bankAccountName: String? = null,
    val bankType: Boolean = true
)
