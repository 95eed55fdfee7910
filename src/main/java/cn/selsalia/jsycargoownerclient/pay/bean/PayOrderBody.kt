/*
 * Mutable, serializable body for paying an order; type defaults to 1 unless set.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

import java.io.Serializable

data class PayOrderBody(
    var entrance: Int? = null,
    var orderNumber: String? = null,
    var password: String? = null,
    var type:Int = 1
) : Serializable
