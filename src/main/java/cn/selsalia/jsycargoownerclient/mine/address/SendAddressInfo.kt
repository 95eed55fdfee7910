/*
 * Holds a consignor's contact and location details; being Serializable, it can be written as one
 * object through Java serialization.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import java.io.Serializable

data class SendAddressInfo(
    var consignorAddress: String? = null,
    var consignorArea: String? = null,
    var consignorCity: String? = null,
    var consignorLat: Double = 0.0,
    var consignorLon: Double = 0.0,
    var consignorMobile: String? = null,
    var consignorName: String? = null,
    var consignorProvince: String? = null,
    var consignorZoningCode: String? = null,
    var userId: Int? = null
) : Serializable
