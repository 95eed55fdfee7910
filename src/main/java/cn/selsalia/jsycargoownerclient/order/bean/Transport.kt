package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * @描述 :  货物运输信息
 */
data class Transport(
    //自带里程数
    var selfProvidedDistance: Double? = null,
    //交货方式1.客户到我仓库 2.货物到指定地点
    var deliveryMethod: Int = 1,
    //提货方式1.客户来提货 2.上门提货
    var pickingMethod: Int = 1,
    //提货运输信息
    var pickupTransport: PickUpTransport? = null,
    //自送里程数
    var selfDeliveryDistance: Double? = null,
    //自送地点
    var selfDeliverySite: String? = null,
    //自提地点
    var selfProvidedSite: String? = null,
    //预计开始提货时间
    var expectedStartPickupTime: String? = null,
    //预计结束提货时间
    var expectedEndPickupTime: String? = null
):Serializable
