/*
 * Passes a join-request id and refusal reason straight to the remote API service.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun refuseJoinEnterprise(id: String, reason: String): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.refuseJoinEnterprise(id = id, reason = reason)
}
