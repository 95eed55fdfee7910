/*
 * Serializable record pairing a carrier's id and name with a line's id and name, all nullable.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class Carrier(
    var carrierId: String? = null,
    var carrierName: String? = null,
    var lineId: String? = null,
    var lineName: String? = null
): Serializable{
}
