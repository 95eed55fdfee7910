/*
 * Carries one required, non-null cancellation reason string with no default value.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class CancelOrderReason(

    var reason: String, // 取消原因

)
