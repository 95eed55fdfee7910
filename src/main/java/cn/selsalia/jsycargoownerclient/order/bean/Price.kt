/*
 * Holds one price breakdown, with each charge, unit and payment field nullable and defaulting to
 * null.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * Implements Serializable, so instances can pass through Java object serialization.
 */
data class Price(
    var deliveryExpense: Double? = null,
    var insuranceExpenses: Double? = null,
    var loadingServicePrice: Double? = null,
    var loadingServicePriceUnit: Int? = null,
    var paymentMethod: Int? = null,
    var pickupExpenses: Double? = null,
    var totalExpenses: Double? = null,
    var trunkFreight: Double? = null,
    var trunkFreightPriceUnit: Double? = null,
    var unloadingServicePrice: Double? = null,
    var unloadingServicePriceUnit: Int? = null
) : Serializable
