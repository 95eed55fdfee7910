/*
 * Suspends on the API service's checkSignContract call and returns its Boolean response.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun checkSignContract(): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.checkSignContract()
}
