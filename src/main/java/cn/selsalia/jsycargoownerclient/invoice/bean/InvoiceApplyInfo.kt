/*
 * Holds one invoice application as an immutable record in which every field is nullable and
 * defaults to null, so it can be built from any subset of values and anything left out reads as
 * null.
 */
package cn.selsalia.jsycargoownerclient.invoice.bean

/**
 * Equality, hashCode and copy cover all fields, and the two order lists are compared element by
 * element. Nothing here keeps ordersIds and ordersNumbers the same length. mailMode, status and
 * type stay raw integers, because this class defines no mapping for them.
 */
data class InvoiceApplyInfo(
    val address: String? = null,
    /**审核时间*/
    val auditTime: String? = null,
    val authorizationUrl: String? = null,
    val createTime: String? = null,
    val id: Long? = null,
    val email: String? = null,
    /**失败原因*/
    val failReason: String? = null,
    /**发票金额*/
    val invoiceAmount: Double? = null,
    /**发票主体*/
    val invoiceBody: String? = null,
    /**发票内容*/
    val invoiceContent: String? = null,
    /**发票号码*/
    val invoiceNo: String? = null,
    /**开票时间*/
    val invoiceTime: String? = null,
    /**发票抬头*/
    val invoiceTitle: String? = null,
    val logisticsNo: String? = null,
    /**邮寄方式*/
    val mailMode: Int? = null,
    /**收件人电话*/
    val mobile: String? = null,
    /**收票人*/
    val name: String? = null,
    /**订单ID*/
    val ordersIds: List<String>? = null,
    /**订单编号*/
    val ordersNumbers: List<String>? = null,
    val qualificationUrl: String? = null,
    val remarks: String? = null,
    val reviewState: String? = null,
    val status: Int? = null,
    val type: Int? = null
)
