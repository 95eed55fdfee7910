/*
 * Forwards lineId to the API service's line detail call and returns the wrapped special line
 * detail.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail

suspend fun getLineDetailRequest(lineId: String): BaseResponse<SpecialLineDetail> {
    return RemoteDataSource.apiService.getLineDetailInfo(lineId)
}
