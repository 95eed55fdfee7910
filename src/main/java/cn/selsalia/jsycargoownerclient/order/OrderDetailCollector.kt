/*
 * Collects order-detail results from a flow; every emission hides the view model's loading state
 * before the result is written into orderInfo.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<OrderInfo>> {
    override suspend fun emit(value: ApiResult<OrderInfo>) {
        viewModel.hideLoading()
        viewModel.orderInfo.value = value
    }
}
