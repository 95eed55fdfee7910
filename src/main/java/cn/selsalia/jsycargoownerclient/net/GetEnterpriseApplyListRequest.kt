/*
 * Fetches the list of enterprise join applications from the API service and passes the wrapped
 * response back unchanged.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply

suspend fun getEnterpriseApplyListRequest(): BaseResponse<List<JoinEnterpriseApply>> {
    return RemoteDataSource.apiService.getEnterpriseApplyList()
}
