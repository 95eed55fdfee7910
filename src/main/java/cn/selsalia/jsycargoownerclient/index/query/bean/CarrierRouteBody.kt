package cn.selsalia.jsycargoownerclient.index.query.bean

/**
 * 查询承运商线路的请求body
 */
data class CarrierRouteBody(
    //承运商id
    var carrierId: String? = null,
    //线路类型
    var lineType: Int? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
)
