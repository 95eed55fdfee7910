/*
 * Delivers the password-empty check result to the view model, hiding the loading indicator before
 * storing the result.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class CheckPasswordIsEmptyCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.hideLoading()
        viewModel.checkPasswordResult.value = value
    }
}
