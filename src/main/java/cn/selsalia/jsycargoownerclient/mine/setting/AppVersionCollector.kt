/*
 * Forwards each app version result collected from a flow into the view model's appVersionInfo,
 * passing null version info through unchanged.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.version.AppVersionInfo
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<AppVersionInfo?>> {
    override suspend fun emit(value: ApiResult<AppVersionInfo?>) {
        viewModel.appVersionInfo.emit(value)
    }
}
