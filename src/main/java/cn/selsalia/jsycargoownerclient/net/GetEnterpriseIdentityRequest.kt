/*
 * Passes the id straight to the API service's enterprise identity lookup and returns the wrapped
 * result unchanged.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean

suspend fun getEnterpriseIdentityRequest(id: String): BaseResponse<EnterpriseIdentityBean> {
    return RemoteDataSource.apiService.getEnterpriseIdentity(id)
}
