package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * An application to join an enterprise. applyStatus: 1 pending, 2 refused, 3 agreed, 4 revoked;
 * refuseReson is a JSON text.
 */
data class JoinEnterpriseApply(
    val id: String = "",
    val applyUserName: String? = null,
    val applyUserMobile: String? = null,
    val applyStatus: Int = 1,
    val refuseReson: String? = null,
    val enterpriseName: String? = null
)
