package cn.selsalia.jsycargoownerclient.pay.bean

/**
 * The bank card to bind to an account of the given type.
 */
data class BindBankCardRequestBody(
    val type: Int,
    val bankNo: String,
    val bankName: String,
    val bankAccountName: String
)
