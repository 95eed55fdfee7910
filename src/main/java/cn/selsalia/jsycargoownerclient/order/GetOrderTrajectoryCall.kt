/*
 * Packs the trajectory request for one order id into a suspend function object that forwards to
 * the view model's apiService when invoked.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderTrajectoryResult

/**
 * 货主获取运单物流轨迹信息 接口请求
 */
class GetOrderTrajectoryCall(
    private val viewModel: OrderViewModel,
    private val ordersId: String
) : suspend () -> BaseResponse<OrderTrajectoryResult> {
    override suspend fun invoke() = viewModel.apiService.getOrderTrajectory(ordersId)
}
