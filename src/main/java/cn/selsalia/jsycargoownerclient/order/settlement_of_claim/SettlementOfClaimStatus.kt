/*
 * Maps the four claim status codes, 0 to 3, to display labels and text colors. Both maps are keyed
 * by the same constants, so a new status needs an entry in each. A lookup of an unknown code
 * returns null.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim

import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R

const val SETTLEMENT_OF_CLAIM_WAIT_AUDIT = 0
const val SETTLEMENT_OF_CLAIM_AUDIT_FAIL = 1
const val SETTLEMENT_OF_CLAIM_WAIT_CLAIM = 2
const val SETTLEMENT_OF_CLAIM_CLAIMED = 3

private val statusMap = mapOf(
    SETTLEMENT_OF_CLAIM_WAIT_AUDIT to "待审核",
    SETTLEMENT_OF_CLAIM_AUDIT_FAIL to "已驳回",
    SETTLEMENT_OF_CLAIM_WAIT_CLAIM to "待赔付",
    SETTLEMENT_OF_CLAIM_CLAIMED to "已赔付",
)

/**
 * Colors are resolved once, when the top-level properties are initialized. Waiting-for-audit and
 * waiting-for-claim share the primary color.
 */
private val statusColorMap = mapOf(
    SETTLEMENT_OF_CLAIM_WAIT_AUDIT to getCompatColor(R.color.colorPrimary),
    SETTLEMENT_OF_CLAIM_AUDIT_FAIL to getCompatColor(R.color.ui_examine_reject),
    SETTLEMENT_OF_CLAIM_WAIT_CLAIM to getCompatColor(R.color.colorPrimary),
    SETTLEMENT_OF_CLAIM_CLAIMED to getCompatColor(R.color.ui_1D1E1E),
)

/**
 * Returns the shared read-only map itself, not a copy.
 */
fun getStatusMap(): Map<Int, String> {
    return statusMap
}

fun getStatusColorMap(): Map<Int, Int> {
    return statusColorMap
}
