/*
 * Holds the fields of an invoice application as one mutable bean: contact and mailing details,
 * title, amount, content and category, document URLs, and the orders being invoiced. Every
 * property is nullable and defaults to null, so callers can fill it in step by step.
 */
package cn.selsalia.jsycargoownerclient.invoice.bean

/**
 * mailMode and type are plain Ints whose codes appear only in comments, so nothing here rejects
 * other values; ordersIds and ordersNumbers are separate lists with no enforced pairing.
 */
data class InvoiceApplyBody(var address: String? = null,
                            var authorizationUrl: String? = null, //授权委托书
                            var email: String? = null,
                            var invoiceAmount: Double? = null, //开票资金
                            var invoiceBody: String? = null, //发票主体备注
                            var invoiceContent: String? = null, //发票内容  （用于开票）
                            var invoiceTitle: String? = null, //抬头
                            var titleId:Long?=null,//抬头id
                            var category: String? = null, //发票种类
                            var mailMode: Int? = null, //1纸质发票，2电子发票
                            var mobile: String? = null, //手机号
                            var name: String? = null, //姓名
                            var ordersIds: List<String>? = null, //订单ids
                            var ordersNumbers: List<String>? = null, //订单编号
                            var qualificationUrl: String? = null, //开票资质
                            var remarks: String? = null, //备注
                            var type: Int? = null////1个人 2来源位企业或其他机构
)
