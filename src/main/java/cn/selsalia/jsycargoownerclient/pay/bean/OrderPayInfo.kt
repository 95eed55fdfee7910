/*
 * Read-only holder for an order's route, number, balances and total, with every amount kept as a
 * nullable string.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

data class OrderPayInfo(
    //路线名称
    val lineName: String? = null,
    //订单编号
    val orderNumber: String? = null,
    //余额支付—个人余额
    val personalBalance: String? = null,
    //余额支付—企业余额
    val enterpriseBalance: String? = null,
    //应付总额
    val totalExpenses: String? = null
)
