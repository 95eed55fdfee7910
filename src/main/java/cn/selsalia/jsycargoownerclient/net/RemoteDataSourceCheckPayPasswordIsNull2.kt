/*
 * Returns the API service's wrapped Boolean from checkPayPasswordIsNull, with no local handling.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun checkPayPasswordIsNull(): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.checkPayPasswordIsNull()
}
