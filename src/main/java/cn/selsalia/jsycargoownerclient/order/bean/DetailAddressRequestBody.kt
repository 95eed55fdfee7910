/*
 * Address request keyed by line id, carrying an optional type and delivery GepPoint.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint

data class DetailAddressRequestBody(
    var lineId: String? = null,
    var type: Int? = null,
    var deliverGeoPoint: GepPoint? = null
)
