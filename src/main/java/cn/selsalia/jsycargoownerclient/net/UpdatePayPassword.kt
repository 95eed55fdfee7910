/*
 * Passes a pay password body to the remote API service and returns its wrapped Boolean.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody

suspend fun updatePayPassword(body: PayPasswordBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updatePayPassword(body = body)
}
