/*
 * Holds one page of carriers plus the total count of the whole list.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

data class CarrierResponse(
    val list: List<CarrierInfo>? = null,
    //列表总个数
    val total: Int
)
