/*
 * Holds the search filters for company lines; every field is optional and null by default.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

/**
 * Unlike the other line request bodies, it has no paging fields.
 */
data class SearchCompanyLineRequestBody(
    val currentGeoPoint: GepPoint? = null, // 起点
    val deliverCode: String? = null,
    val receiveCode: String? = null,
    val lineType: String? = null, // 线路类型
    val loadingUnloadingService: Boolean? = null, // 是否装卸
    val orderPrice: OrderPrice? = null,
)
