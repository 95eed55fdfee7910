/*
 * Returns the shared API service's center data response as is, taking no parameters.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean

suspend fun getCenterDataRequest(): BaseResponse<CenterBean> {
    return RemoteDataSource.apiService.getCenterData()
}
