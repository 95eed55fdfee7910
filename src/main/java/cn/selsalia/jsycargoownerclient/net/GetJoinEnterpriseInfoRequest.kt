/*
 * Takes no parameters and returns the API service's join-enterprise info response, which reuses
 * the search response type.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse

suspend fun getJoinEnterpriseInfoRequest(): BaseResponse<SearchEnterpriseResponse> {
    return RemoteDataSource.apiService.getJoinEnterpriseInfo()
}
