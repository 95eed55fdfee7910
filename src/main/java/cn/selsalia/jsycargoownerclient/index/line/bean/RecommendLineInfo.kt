/*
 * Immutable carrier summary for one recommended line; it does not implement Serializable.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import cn.selsalia.jsycargoownerclient.index.query.bean.Label

/**
 * Labels may be null, and commentCount defaults to zero.
 */
data class RecommendLineInfo(
    val address: String,
    val carrierName: String,
    val labels: List<Label>? = null,
    val logo: String,
    val commentCount: Float = 0f,
    val id: Long
)
