/*
 * Wraps a page of SpecialLineInfo records with total and page counts.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

data class SpecialLineListInfo(
    val records: List<SpecialLineInfo>?,
    val total: Int,
    val totalPages: Int
)
