/*
 * Forwards each result of updating the pay password by SMS code by emitting it into the view
 * model's updatePayPasswordResult.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class UpdatePayPasswordBySmsCodeCollector (private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.updatePayPasswordResult.emit(value)
    }
}
