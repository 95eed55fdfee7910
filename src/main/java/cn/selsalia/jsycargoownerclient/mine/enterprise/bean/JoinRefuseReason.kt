package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * 拒绝加入企业的原因（JoinEnterpriseApply.refuseReson 的 JSON）
 */
data class JoinRefuseReason(val reason: String? = null)
