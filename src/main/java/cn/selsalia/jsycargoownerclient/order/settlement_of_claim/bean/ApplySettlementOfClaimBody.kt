/*
 * Carries a claim application: amount, profile strings, reason and order ID, each defaulting to
 * null.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean

data class ApplySettlementOfClaimBody(
    var applyForAmount: Double? = null,
    var applyForProfile: List<String>? = null,
    var applyForReason: String? = null,
    var orderId: String? = null
)
