/*
 * Holds one row of an order's node timeline for a multi-type list adapter, which reads itemType to
 * choose the row layout; other fields are optional.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every field except itemType has a default, so a row can be built from its type alone.
 */
data class OrderNodeItem(override val itemType: Int, var createTime: String? = null, var mobile: String? = null,
                         var nodeDetailed: String? = null, // 节点描述
                         var nodeStatus: Int? = null, // 订单节点状态
                         var showBtn: Boolean = false, var foldingState:Int = 0, var lat:Double?=null, var lon:Double?=null) :
        MultiItemEntity {
    /**
     * Values for itemType: 0 marks a node row, 1 a sub-node row.
     */
    companion object {
        const val ORDER_NODE = 0
        const val ORDER_SUB_NODE = 1
    }
}
