/*
 * Passes the request body to the remote service's updateUserInfo call, not a separately named
 * identity call, and returns its wrapped Boolean.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.bean.UpdateUserInfoRequestBody

suspend fun updateUserIdentity(body: UpdateUserInfoRequestBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updateUserInfo(body = body)
}
