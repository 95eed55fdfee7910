/*
 * Holds the address, coordinates, abnormal flag and text, and pictures for a loading or unloading
 * point; every field is nullable and defaults to null.
 */
package cn.selsalia.jsycargoownerclient.order.sign

import cn.selsalia.jsycargoownerclient.order.bean.Picture

data class TransportAddress(
    /**起运地和卸货地异常信息*/
    var abnormal: Boolean? = null,
    var abnormalContent: String? = null,
    /**起运地和卸货地地址*/
    var address: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    /**起运地和卸货地图片*/
    var pictures: List<Picture>? = null
)
