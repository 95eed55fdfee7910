package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * A request to join the enterprise enterpriseId.
 */
data class JoinEnterpriseBody(
    val remark: String? = null,
    val enterpriseId: String? = null
)
