/*
 * Takes the same body type as the ordinary pay password update, but sends it to the service's
 * SMS-code update call.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody

suspend fun updatePayPasswordBySmsCode(body: PayPasswordBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updatePayPasswordBySmsCode(body = body)
}
