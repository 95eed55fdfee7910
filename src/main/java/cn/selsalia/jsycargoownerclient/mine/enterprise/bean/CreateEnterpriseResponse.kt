package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * The saved enterprise identity, and the authorization page to open next.
 */
data class CreateEnterpriseResponse(
    val data: EnterpriseIdentityBean? = null,
    val authUrl: String? = null
)
