/*
 * Wraps a list of AbnormalInfo records together with a total count.
 */
package cn.selsalia.jsycargoownerclient.order.exception.bean

data class AbnormalResponse(
    val list: List<AbnormalInfo>? = null,
    val total: Int
)
