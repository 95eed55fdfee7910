/*
 * Immutable, serializable holder for one evaluation record, pairing cargo details, rating and
 * text, image URLs, line, order number and tenant; every field is nullable with a null default.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

import java.io.Serializable

data class EvaluateInfo(
    val cargoName: String? = null,
    val cargoNumber: Int? = null,
    val cargoNumberType: Int? = null,
    val cargoVolume: Double? = null,
    val cargoWeight: Double? = null,
    val createTime: String? = null,
    val describe: String? = null,
    val evaluate: Int? = null,
    val imgUrl: List<String>? = null,
    val lineName: String? = null,
    val orderNumber: String? = null,
    val tenantId: Long? = null
) : Serializable
