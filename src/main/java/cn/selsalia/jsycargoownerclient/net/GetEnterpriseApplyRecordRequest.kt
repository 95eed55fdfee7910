/*
 * Fetches the enterprise apply record as a list of join applications, returning the service's
 * wrapped response directly.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply

suspend fun getEnterpriseApplyRecordRequest(): BaseResponse<List<JoinEnterpriseApply>> {
    return RemoteDataSource.apiService.getEnterpriseApplyRecord()
}
