/*
 * Forwards a new pay password string, unchanged, to the remote API service.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun setPayPassword(payPassword: String): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.setPayPassword(payPassword = payPassword)
}
