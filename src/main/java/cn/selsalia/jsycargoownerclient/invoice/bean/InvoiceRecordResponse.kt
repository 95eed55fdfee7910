/*
 * Pairs a nullable list of invoice records with a separately supplied nullable total.
 */
package cn.selsalia.jsycargoownerclient.invoice.bean

data class InvoiceRecordResponse(
    val list: List<InvoiceApplyInfo>? = null,
    val total: Int? = null
)
