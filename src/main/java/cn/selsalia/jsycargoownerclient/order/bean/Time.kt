package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * @描述 :  时间
 */
data class Time(
    val arriveTime: String? = null,
    val cancelTime: String? = null,
    val createTime: String? = null,
    val departureTime: String? = null,
    val expectedEndPickupTime: String? = null,
    val expectedStartPickupTime: String? = null,
    val paymentTime: String? = null,
    val rejectionTime: String? = null,
    val signInTime: String? = null,
    val warehousingTime: String? = null
):Serializable
