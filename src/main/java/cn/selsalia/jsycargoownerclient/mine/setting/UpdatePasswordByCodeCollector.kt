/*
 * Handles each result of updating the password by code: it hides the view model's loading state,
 * then publishes the result through updatePasswordResult.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class UpdatePasswordByCodeCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.hideLoading()
        viewModel.updatePasswordResult.value = value
    }
}
