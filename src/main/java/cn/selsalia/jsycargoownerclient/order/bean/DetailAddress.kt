/*
 * One address entry; type is fixed at construction while the other fields stay mutable.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class DetailAddress(
    var contact: String? = null,
    var distance: Double? = null,
    var fullAddress: String? = null,
    var phone: String? = null,
    val type: Int? = null
)
