/*
 * Holds a park's details as read-only values; every field is nullable and defaults to null, so any
 * of them may be absent.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

import java.io.Serializable

/**
 * Serializable, so the whole object can go through Java serialization.
 */
data class ParkDetailInfo(
    val areaCode: String? = null,
    val areaName: String? = null,
    val fullAddress: String? = null,
    val contact: String? = null,
    val parkId: String? = null,
    val name: String? = null,
    val rotationCharts: List<String>? = null,
    val logo: String? = null,
    val parkLat: String? = null,
    val parkLon: String? = null,
    val phone: String? = null,
    val remark: String? = null,
    val visit: Int? = null
) : Serializable
