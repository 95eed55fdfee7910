/*
 * Returns the API service's getMineEnterpriseManager response, typed as the mine enterprise bean,
 * without changes.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.MineEnterpriseBean

suspend fun getMineEnterpriseInfoRequest(): BaseResponse<MineEnterpriseBean> {
    return RemoteDataSource.apiService.getMineEnterpriseManager()
}
