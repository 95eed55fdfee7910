package cn.selsalia.jsycargoownerclient.invoice.bean

import java.io.Serializable

/**
 * 发票抬头. category 0 is a personal title (InvoiceTitleTypeEnum), any other a company; a company
 * title carries the credit code, address, phone, bank and licence, a personal one the ID number.
 */
data class InvoiceTitleInfo(
    var id: Long? = null,
    var category: Int? = null,
    /**抬头名称*/
    var invoiceTitle: String? = null,
    /**统一社会信用代码*/
    var socialCreditCode: String? = null,
    var address: String? = null,
    var mobile: String? = null,
    /**开户银行*/
    var banName: String? = null,
    /**银行账号*/
    var banNo: String? = null,
    /**营业执照*/
    var licenseUrl: String? = null,
    var idCard: String? = null
) : Serializable
