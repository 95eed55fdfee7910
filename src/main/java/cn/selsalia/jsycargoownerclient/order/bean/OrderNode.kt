/*
 * Pairs a nullable list of Node entries with a nullable integer status.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class OrderNode(
    val node: List<Node>? = null,
    val nodeStatus: Int? = null
)
