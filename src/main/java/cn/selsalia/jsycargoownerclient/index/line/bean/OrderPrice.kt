/*
 * Serializable price-request inputs: cargo counts and measures, service flags and coordinates for
 * both ends.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

/**
 * Only cargoValues is nullable with a default, so every other argument must be passed when
 * constructing.
 */
data class OrderPrice(
    val cargoValues: Int? = null,
    val deliveryService: Boolean,
    val freightInsurance: Boolean,
    val loadingService: Boolean,
    val consigneeLat: Double,
    val consigneeLon: Double,
    val consignorLat: Double,
    val consignorLon: Double,
    val number: Int,
    val pickupService: Boolean,
    val square: Double,
    val ton: Double,
    val cargoWeightUnit: Int,
    val unloadingService: Boolean
):Serializable
