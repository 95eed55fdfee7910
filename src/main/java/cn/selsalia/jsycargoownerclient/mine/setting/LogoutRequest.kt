/*
 * Wraps the logout API call, passing the mobile and code captured at construction, in that order,
 * on every invocation.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.BaseResponse

class LogoutRequest(private val viewModel: SettingsViewModel, private val mobile: String, private val code: String) :
    suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return viewModel.apiService.logout(mobile, code)
    }
}
