package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

//订单轨迹的 bean 类
data class NewNode(
    val createTime: String? = null,
    val mobile: String? = null,
    val nodeDetailed: String? = null,
    val nodeStatus: Int? = null
) : Serializable
