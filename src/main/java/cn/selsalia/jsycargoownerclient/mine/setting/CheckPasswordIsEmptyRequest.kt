/*
 * Wraps the password-empty API call as a suspend function, reading apiService from the view model
 * on each invocation.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.BaseResponse

class CheckPasswordIsEmptyRequest(private val viewModel: SettingsViewModel) :
    suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return viewModel.apiService.checkPasswordIsEmpty()
    }
}
