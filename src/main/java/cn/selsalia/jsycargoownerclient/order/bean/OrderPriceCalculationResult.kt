/*
 * Carries a computed order price as separate service charges plus a total.
 */
package cn.selsalia.jsycargoownerclient.order.bean

/**
 * Each amount is a nullable Double defaulting to null, so an absent charge stays null rather than
 * zero.
 */
data class OrderPriceCalculationResult(var deliveryServicePrice: Double? = null, var freightInsurancePrice: Double? = null, var linePrice: Double? = null,
                                       var loadingServicePrice: Double? = null, var pickupServicePrice: Double? = null, var totalPrice: Double? = null,
                                       var unloadingServicePrice: Double? = null)
