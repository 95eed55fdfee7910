/*
 * Carries a line search between two area codes from an optional start point.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

/**
 * The defaults ask for page 1 of up to 99 results with sortType 1.
 */
data class SearchLineRequestBody(
    val currentGeoPoint: GepPoint? = null, // 起点
    val deliverAreaCode: String? = null,
    val receiveAreaCode: String? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 99,
    val sortType: Int = 1
)
