/*
 * Wraps the logout check API call as a suspend function, reaching apiService through the view
 * model each time.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.BaseResponse

class LogoutCheckRequest(private val viewModel: SettingsViewModel) :
    suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return viewModel.apiService.logoutCheck()
    }
}
