package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * The enterprise identity as saved, and the page where its authorisation goes on.
 */
data class CreateEnterpriseResponse(val data: EnterpriseIdentityBean? = null, val authUrl: String? = null)
