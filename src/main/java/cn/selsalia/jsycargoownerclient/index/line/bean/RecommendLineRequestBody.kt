/*
 * Carries the filters and paging for a recommended-line request, such as area codes, optional geo
 * points and signing state.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

/**
 * Every filter defaults to null, and paging defaults to page 1 with 10 items.
 */
data class RecommendLineRequestBody(
    val currentAreaCode: String? = null,
    val currentGeoPoint: GepPoint? = null, // 起点
    val deliverAreaCode: String? = null,
    val deliverGeoPoint: GepPoint? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 10,
    val receiveAreaCode: String? = null,
    val signingState: Int? = null
)
