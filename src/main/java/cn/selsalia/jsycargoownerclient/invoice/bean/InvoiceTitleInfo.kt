package cn.selsalia.jsycargoownerclient.invoice.bean

import java.io.Serializable

/**
 * An invoice title; category 0 is a person, another value a company.
 */
data class InvoiceTitleInfo(
    var id: Long? = null,
    var category: Int? = null,
    var invoiceTitle: String? = null,
    var socialCreditCode: String? = null,
    var address: String? = null,
    var mobile: String? = null,
    var banName: String? = null,
    var banNo: String? = null,
    var licenseUrl: String? = null,
    var idCard: String? = null
) : Serializable
