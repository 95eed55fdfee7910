package cn.selsalia.jsycargoownerclient.order.bean

//订单轨迹的 bean 类
data class Node(
        val createTime: String? = null,
        val mobile: String? = null,
        val nodeDetailed: String? = null,
        val nodeStatus: Int? = null
)
