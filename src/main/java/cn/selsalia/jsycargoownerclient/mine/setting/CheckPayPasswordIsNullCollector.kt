/*
 * Publishes each collected empty-check result to payPasswordIsNull through a suspending emit, and
 * leaves the loading indicator untouched.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 检查提现密码是否为空
 */
class CheckPayPasswordIsNullCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.payPasswordIsNull.emit(value)
    }
}
