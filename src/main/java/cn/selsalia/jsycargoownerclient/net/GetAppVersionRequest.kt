/*
 * Passes typeEnum unchanged to the shared API service and returns its wrapped app version
 * response.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.version.AppVersionInfo

suspend fun getAppVersionRequest(typeEnum: Int): BaseResponse<AppVersionInfo> {
    return RemoteDataSource.apiService.getAppVersion(typeEnum)
}
