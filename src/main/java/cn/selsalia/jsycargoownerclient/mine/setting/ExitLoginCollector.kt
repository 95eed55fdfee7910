/*
 * Delivers the exit-login result to exitLoginResult after hiding loading, so the indicator clears
 * whether the call succeeded or failed.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ExitLoginCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.hideLoading()
        viewModel.exitLoginResult.value = value
    }
}
