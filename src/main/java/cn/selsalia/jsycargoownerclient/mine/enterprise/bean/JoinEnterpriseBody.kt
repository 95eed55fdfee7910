package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * Asks to join the enterprise, with a remark.
 */
data class JoinEnterpriseBody(val remark: String, val enterpriseId: String?)
