/*
 * Handles each password-update result from a flow: it hides the loading state, then writes the
 * result to updatePasswordResult, which the by-code collector also writes.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class UpdatePasswordCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.hideLoading()
        viewModel.updatePasswordResult.value = value
    }
}
