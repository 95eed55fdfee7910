/*
 * Sets the pay password by collecting the RemoteDataSource flow into SetPayPasswordCollector; run
 * suspends until that flow completes.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

class SetPayPasswordTask (
    private val payPassword: String,
    private val viewModel: SettingsViewModel
) {
    suspend fun run(){
        RemoteDataSource.setPayPassword(payPassword).collect(SetPayPasswordCollector(viewModel))
    }
}
