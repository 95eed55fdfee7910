/*
 * Holds inputs for a price calculation, with service flags defaulting to false and cargo amounts
 * to null.
 */
package cn.selsalia.jsycargoownerclient.order.bean

/**
 * Only the four coordinates are val without defaults, so each construction must supply them.
 */
data class PriceCalculationBody(
    var cargoValues: Int? = null,
    var deliveryService: Boolean = false,
    var pickupService: Boolean = false,
    var freightInsurance: Boolean = false,
    var lineId: String? = null,
    var loadingService: Boolean = false,
    val consigneeLat: Double,
    val consigneeLon: Double,
    val consignorLat: Double,
    val consignorLon: Double,
    var number: Int? = null,
    var square: Double? = null,
    var ton: Double? = null,
    var cargoWeightUnit: Int? = null,
    var unloadingService: Boolean = false
)
