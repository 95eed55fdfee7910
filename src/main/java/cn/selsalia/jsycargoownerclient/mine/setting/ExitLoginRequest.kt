/*
 * Wraps the exit-login API call as a suspend function that returns its BaseResponse, reaching
 * apiService through the view model.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.BaseResponse

class ExitLoginRequest(private val viewModel: SettingsViewModel) :
    suspend () -> BaseResponse<Boolean> {
        
    override suspend fun invoke(): BaseResponse<Boolean> {
        return viewModel.apiService.exitLogin()
    }
}
