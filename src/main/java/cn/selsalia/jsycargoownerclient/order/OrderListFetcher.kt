/*
 * Holds every order-list query parameter fixed at construction. When invoked, it forwards them by
 * name to apiService.getOrderList and returns that response unchanged.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderResponse

internal class OrderListFetcher(
    private val viewModel: OrderViewModel,
    private val pageNo: Int,
    private val pageSize: Int,
    private val queryType: Int?,
    private val status: Int?,
    private val statusAggregate : List<Int>,
    private val content: String
) {
    suspend operator fun invoke(): BaseResponse<OrderResponse> {
        return viewModel.apiService.getOrderList(
            pageNo = pageNo,
            pageSize = pageSize,
            queryType = queryType,
            status = status,
            statusAggregate = statusAggregate,
            content = content
        )
    }
}
