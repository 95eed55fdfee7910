/*
 * Forwards a String staff id and a removal body to the API service's deleteStaff call.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.RemoveStaffBody

suspend fun deleteStaff(id: String, body: RemoveStaffBody): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.deleteStaff(id, body)
}
