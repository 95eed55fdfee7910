package cn.selsalia.jsycargoownerclient.index.query.bean

import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint

/**
 * 查询承运商的请求body
 */
data class CarrierQueryBody(
    //承运商名称
    var carrierName: String? = null,
    //当前地理位置
    var currentGeoPoint: GepPoint? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
)
