/*
 * Fetches app version info for the given type from RemoteDataSource and routes every emitted
 * result into the view model through AppVersionCollector.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.CoroutineScope

class GetAppVersionTask(private val typeEnum: Int, private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        // collect suspends this task until the version flow completes.
        RemoteDataSource.getAppVersion(typeEnum).collect(AppVersionCollector(viewModel))
    }
}
