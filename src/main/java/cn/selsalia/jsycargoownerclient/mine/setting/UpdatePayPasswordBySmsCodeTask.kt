/*
 * Updates the pay password by SMS code: run collects the RemoteDataSource flow for the body into
 * UpdatePayPasswordBySmsCodeCollector and suspends until that flow completes.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

class UpdatePayPasswordBySmsCodeTask(
    private val body: PayPasswordBody,
    private val viewModel: SettingsViewModel
) {
    suspend fun run(){
        RemoteDataSource.updatePayPasswordBySmsCode(body).collect(UpdatePayPasswordBySmsCodeCollector(viewModel))
    }
}
