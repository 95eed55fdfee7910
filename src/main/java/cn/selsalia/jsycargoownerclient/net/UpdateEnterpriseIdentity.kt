/*
 * Forwards an enterprise identity bean and its id to the remote API service; named arguments map
 * identityBean to body, and the reply uses the create-enterprise response type.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean

suspend fun updateEnterpriseIdentity(identityBean: EnterpriseIdentityBean, id: String): BaseResponse<CreateEnterpriseResponse> {
    return RemoteDataSource.apiService.updateEnterpriseIdentity(body = identityBean, id = id)
}
