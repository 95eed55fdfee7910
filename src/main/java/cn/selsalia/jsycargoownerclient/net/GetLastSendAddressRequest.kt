/*
 * Fetches the last send address from the shared API service, returning its wrapped response as is.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.address.SendAddressInfo

suspend fun getLastSendAddressRequest(): BaseResponse<SendAddressInfo> {
    return RemoteDataSource.apiService.getLastSendAddress()
}
