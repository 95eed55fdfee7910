/*
 * Carries a line id and a nullable mutable list of DetailAddress entries.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class DetailAddressResult(
    var lineId: String? = null,
    var fullAddressList: MutableList<DetailAddress>? = null
)
