/*
 * Looks up enterprise info by name through the remote API service, returning the wrapped search
 * response without checking it.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse

suspend fun searchEnterpriseInfo(name: String): BaseResponse<SearchEnterpriseResponse> {
    return RemoteDataSource.apiService.searchEnterpriseInfo(name = name)
}
