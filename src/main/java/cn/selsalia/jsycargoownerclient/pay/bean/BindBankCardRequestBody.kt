package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * Binds a bank card to an account (type: 1 personal, 2 enterprise).
 */
data class BindBankCardRequestBody(
    val bankNo: String? = null,
    val bankName: String? = null,
    val bankAccountName: String? = null,
    val type: Int? = null
)
