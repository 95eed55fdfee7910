/*
 * One page of recommended lines; records may be null.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

/**
 * hasNext defaults to true when omitted.
 */
data class RecommendLineListInfo(
    val records: List<RecommendLineInfo>? = null,
    val total: Int,
    val hasNext: Boolean = true,
    val totalPages: Int
)
