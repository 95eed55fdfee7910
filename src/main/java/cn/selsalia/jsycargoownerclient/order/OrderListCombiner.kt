/*
 * Receives the wait-pay count and an order-list page together and hides loading once for both. It
 * then stores the count in waitPayOrderCount and the list in orderListResponse, in that order.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderResponse

internal class OrderListCombiner(
    private val viewModel: OrderViewModel
) {
    suspend operator fun invoke(
        countResult: ApiResult<Int>,
        listResult: ApiResult<OrderResponse>
    ) {
        viewModel.hideLoading()
        viewModel.waitPayOrderCount.value = countResult
        viewModel.orderListResponse.value = listResult
    }
}
