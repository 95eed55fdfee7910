/*
 * Collects order-id results: each emitted value hides the view model's loading indicator and is
 * then written to orderIdResult.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class OrderIdCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.hideLoading()
        viewModel.orderIdResult.value = value
    }
}
