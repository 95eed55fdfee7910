/*
 * Updates the pay password: run collects the RemoteDataSource flow built from the body into
 * UpdatePayPasswordCollector and suspends until that flow completes.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

class UpdatePayPasswordTask(
    private val body: PayPasswordBody,
    private val viewModel: SettingsViewModel
) {
    suspend fun run(){
        RemoteDataSource.updatePayPassword(body).collect(UpdatePayPasswordCollector(viewModel))
    }
}
