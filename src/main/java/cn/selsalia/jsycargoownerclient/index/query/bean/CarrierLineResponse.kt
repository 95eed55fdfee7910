/*
 * Holds one page of carrier lines plus paging counters; if records is absent it stays null rather
 * than empty.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

data class CarrierLineResponse (
    val hasNext : Boolean? = null,
    val pageNo : Int? = null,
    val pageSize : Int? = null,
    val records : List<CarrierLineInfo>? = null,
    val total : Int? = null,
    val totalPages : Int? = null
)
