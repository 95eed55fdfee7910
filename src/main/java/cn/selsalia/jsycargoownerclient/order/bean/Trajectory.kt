package cn.selsalia.jsycargoownerclient.order.bean

/**
 * @描述 :  轨迹
 */
data class Trajectory(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val time: String
)
