/*
 * Read-only query with an optional date and two integer filters, both defaulting to 1.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

data class PaymentStatisticsBody(
    //日期
    val date: String? = null,
    //流水类型
    val tabType: Int = 1,
    //账单类型
    val type: Int = 1
)
