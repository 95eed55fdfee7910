/*
 * Passes a company line search body to the remote API service and returns its wrapped list; any
 * exception the call throws reaches the caller.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody

suspend fun searchCompanyLinesOrder(body: SearchCompanyLineRequestBody): BaseResponse<List<CompanySpecialLineInfo>> {
    return RemoteDataSource.apiService.searchCompanyLinesOrder(body = body)
}
