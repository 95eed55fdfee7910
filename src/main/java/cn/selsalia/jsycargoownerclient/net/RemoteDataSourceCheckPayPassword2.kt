/*
 * Passes the pay password string straight to the API service and returns its Boolean response.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun checkPayPassword(payPassword: String): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.checkPayPassword(payPassword)
}
