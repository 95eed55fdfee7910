/*
 * Asks the API service to cancel staff pay for an Int id.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse

suspend fun cancelStaffPay(id: Int): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.cancelStaffPay(id)
}
