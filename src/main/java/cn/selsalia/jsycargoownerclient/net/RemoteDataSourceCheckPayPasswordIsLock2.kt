/*
 * Wraps the service method checkPayPasswordIsLocked, whose name differs from this function's.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun checkPayPasswordIsLock(): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.checkPayPasswordIsLocked()
}
