package cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean

/**
 * Every field is nullable with a null default, so readers must handle any absent value. Amounts
 * are Double yuan but freight is a String, and times stay unparsed strings. Both id and
 * carrierClaimSettlementId are labelled claim ID.
 */
data class SettlementOfClaim(
    var actualAmount: Double? = null, // 实际理赔金额/元
    var applyForAmount: Double? = null, // 申请理赔金额/元
    var applyForEnterpriseId: Long? = null, // 申请理赔企业ID
    var applyForProfile: List<String>? = null, // 申请理赔材料
    var applyForReason: String? = null, // 申请理赔原因
    var applyForUserId: Int? = null, // 代表申请理赔企业的用户ID
    var applyForUserMobile: String? = null, // 代表申请理赔企业的用户手机号
    var applyForUserName: String? = null, // 代表申请理赔企业的用户姓名
    var auditTime: String? = null, // 审核通过时间
    var auditUserId: Int? = null, // 审核理赔的用户ID
    var auditUserMobile: String? = null, // 审核理赔用户手机号
    var auditUserName: String? = null, // 审核理赔用户姓名
    var carrierClaimSettlementId: Long? = null, // 理赔ID
    var carrierId: Long? = null, // 承运商ID
    var compensateTime: String? = null, // 实际理赔时间
    var createOrderTime: String? = null, // 下单时间
    var createTime: String? = null, // 申请理赔时间
    var evidenceOfPayment: List<String>? = null, // 理赔打款凭证
    var freight: String? = null, // 指导运费/元
    var id: Long? = null, // 理赔ID
    var orderId: String? = null, // 订单ID
    var orderNumber: String? = null, // 订单号
    var rejectReason: String? = null, // 驳回原因
    var status: Int? = null // 状态
)
