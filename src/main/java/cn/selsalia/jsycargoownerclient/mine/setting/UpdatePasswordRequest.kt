/*
 * Calling an instance like a function sends the held PasswordBody to apiService's updatePassword.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.mine.setting.bean.PasswordBody

class UpdatePasswordRequest(
    private val viewModel: SettingsViewModel,
    private val body: PasswordBody
) {
    suspend operator fun invoke() = viewModel.apiService.updatePassword(body)
}
