/*
 * Holds one evaluation submission: order number, photo URLs, text, level and type, all nullable
 * with null defaults.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

data class EvaluateBody(
    //订单号
    var orderNumber: String? = null,
    //评价照片
    var url: List<String>? = null,
    //评价描述
    var describe: String? = null,
    //评价等级
    var evaluate: Int? = null,
    //评价类型
    var type: Int? = null
)
