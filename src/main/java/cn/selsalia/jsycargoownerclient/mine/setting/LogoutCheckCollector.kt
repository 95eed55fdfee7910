/*
 * Delivers the logout check result to logoutCheckInfo, hiding the loading indicator first so it
 * clears on success and failure.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class LogoutCheckCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.hideLoading()
        viewModel.logoutCheckInfo.value = value
    }
}
