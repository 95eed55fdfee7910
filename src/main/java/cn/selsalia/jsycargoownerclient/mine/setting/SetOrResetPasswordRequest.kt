/*
 * Calling an instance like a function sends the held ResetPasswordBody through the view model's
 * apiService.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.mine.setting.bean.ResetPasswordBody

class SetOrResetPasswordRequest(
    private val viewModel: SettingsViewModel,
    private val body: ResetPasswordBody
) {
    suspend operator fun invoke() = viewModel.apiService.setOrResetPassword(body)
}
