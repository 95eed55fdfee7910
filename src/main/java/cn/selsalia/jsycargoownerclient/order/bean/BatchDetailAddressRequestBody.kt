/*
 * Request body with one line ID or a list of them, a type and destination coordinates, all
 * defaulting to null.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint

data class BatchDetailAddressRequestBody(

    var lineId: String? = null, // 线路ID

    var lineIds: List<String>? = null, // 线路ID列表

    var type: Int? = null, // 类型

    var deliverGeoPoint: GepPoint? = null // 终点经纬度

)
