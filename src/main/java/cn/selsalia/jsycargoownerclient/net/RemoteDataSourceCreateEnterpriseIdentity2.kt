/*
 * Submits an enterprise identity bean through the shared API service and returns its wrapped
 * creation response; exceptions from the call reach the caller uncaught.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean

suspend fun createEnterpriseIdentity(bean: EnterpriseIdentityBean): BaseResponse<CreateEnterpriseResponse> {
	return RemoteDataSource.apiService.createEnterpriseIdentity(bean)
}
