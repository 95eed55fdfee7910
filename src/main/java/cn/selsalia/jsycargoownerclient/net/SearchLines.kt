/*
 * Sends a line search request body to the remote API service and returns the wrapped special line
 * list exactly as received.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineListInfo

suspend fun searchLines(body: SearchLineRequestBody): BaseResponse<SpecialLineListInfo> {
    return RemoteDataSource.apiService.searchLines(body = body)
}
