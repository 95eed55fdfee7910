/*
 * Forwards each pay-password update result into updatePayPasswordResult, the same target that the
 * SMS-code collector emits to.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class UpdatePayPasswordCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.updatePayPasswordResult.emit(value)
    }
}
