/*
 * Mutable, serializable holder for a cash-out amount, password and type, all nullable.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

import java.io.Serializable

data class CashOutRequestBody(
    var amount: Double? = null,
    var password: String? = null,
    var type: Int? = null
) : Serializable
