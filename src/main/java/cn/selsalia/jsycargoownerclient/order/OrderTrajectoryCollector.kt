/*
 * Takes trajectory results from a flow and, for each one, calls hideLoading on the view model
 * first and then publishes the result in orderTrajectoryResult.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderTrajectoryResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 订单物流轨迹信息Collector
 */
class OrderTrajectoryCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<OrderTrajectoryResult>> {

    override suspend fun emit(result: ApiResult<OrderTrajectoryResult>) {
        viewModel.hideLoading()
        viewModel.orderTrajectoryResult.value = result
    }

}
