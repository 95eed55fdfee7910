/*
 * Forwards each pay-password setting result collected from a flow by emitting it into the view
 * model's setPayPasswordResult.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SetPayPasswordCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.setPayPasswordResult.emit(value)
    }
}
