/*
 * Pairs a possibly null list of orders with a total count kept apart from that list's size.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class OrderResponse(val list: List<OrderInfo>?, val total: Int)
