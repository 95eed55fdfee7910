/*
 * Forwards a CorrectProReqBody to the API service's createCorrectProInfo call, whose name differs,
 * and returns its Boolean.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.index.bean.CorrectProReqBody

suspend fun createCorrectProblem(body: CorrectProReqBody): BaseResponse<Boolean> {
	return RemoteDataSource.apiService.createCorrectProInfo(body)
}
