/*
 * Takes each transfer payment address result from a flow, calls hideLoading on the view model,
 * then stores the result in transferPayUrl.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取转账支付地址 Collector
 */
class TransferPayUrlCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<String>> {

    override suspend fun emit(result: ApiResult<String>) {
        viewModel.hideLoading()
        viewModel.transferPayUrl.value = result
    }


}
