/*
 * Read-only pair of income and payment totals, both nullable strings.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

data class PaymentStatistics(
    //收入
    val income: String? = null,
    //支出
    val payment: String? = null
)
