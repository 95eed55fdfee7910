/*
 * Asks the remote API service to revoke a join request by id, returning its wrapped Boolean.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun revokeJoinEnterprise(id: String): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.revokeJoinEnterprise(id = id)
}
