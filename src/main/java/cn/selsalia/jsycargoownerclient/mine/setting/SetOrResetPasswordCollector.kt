/*
 * Handles each set-or-reset password result from a flow: it hides the view model's loading state,
 * then publishes the result through setPasswordResult.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SetOrResetPasswordCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.hideLoading()
        viewModel.setPasswordResult.value = value
    }
}
