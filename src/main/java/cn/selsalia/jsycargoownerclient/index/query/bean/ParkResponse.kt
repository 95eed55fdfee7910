package cn.selsalia.jsycargoownerclient.index.query.bean

/**
 * 园区
 */
data class ParkResponse(
        val records: List<ParkInfo>? = null,
        val total: Int
)
