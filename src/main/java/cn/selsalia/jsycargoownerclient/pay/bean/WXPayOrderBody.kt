/*
 * Like PayOrderBody but without a password: entrance, order number, and a type defaulting to 1.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

import java.io.Serializable

data class WXPayOrderBody(
    var entrance: Int? = null,
    var orderNumber: String? = null,
    var type:Int = 1
) : Serializable
