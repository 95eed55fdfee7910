/*
 * Fetches one order's details by the id captured at construction; each invocation calls
 * apiService.getOrderDetail and returns its response.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo

internal class OrderDetailFetcher(
    private val viewModel: OrderViewModel,
    private val id: String
) {
    suspend operator fun invoke(): BaseResponse<OrderInfo> {
        return viewModel.apiService.getOrderDetail(id)
    }
}
