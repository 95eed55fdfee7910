/*
 * Holds an order's trajectory as a non-null list of Trajectory entries.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class OrderTrajectoryResult(val trajectoryList: List<Trajectory>)
