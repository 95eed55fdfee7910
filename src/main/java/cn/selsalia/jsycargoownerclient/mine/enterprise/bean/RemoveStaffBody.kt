package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * 移除员工的请求 body
 */
data class RemoveStaffBody(
    /**
     * 原因
     */
    val reason: String? = null,
    /**
     * 备注
     */
    val remark: String? = null,
    /**
     * 用户id
     */
    val userId: Int? = null
)
