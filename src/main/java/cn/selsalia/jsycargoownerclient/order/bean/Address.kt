package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * An order's sending (consignor) and receiving (consignee) address.
 */
data class Address(
    var consignorAddress: String? = null,
    var consignorProvince: String? = null,
    var consignorCity: String? = null,
    var consignorArea: String? = null,
    var consignorName: String? = null,
    var consignorMobile: String? = null,
    var consignorZoningCode: String? = null,
    var consignorLat: Double = 0.0,
    var consignorLon: Double = 0.0,
    var consigneeAddress: String? = null,
    var consigneeProvince: String? = null,
    var consigneeCity: String? = null,
    var consigneeArea: String? = null,
    var consigneeName: String? = null,
    var consigneeMobile: String? = null,
    var consigneeZoningCode: String? = null,
    var consigneeLat: Double = 0.0,
    var consigneeLon: Double = 0.0
) : Serializable
