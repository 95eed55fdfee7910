/*
 * Fetches the node list of one order, using the ordersId given at construction, via
 * apiService.getOrderNodes on each invocation.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderNode

internal class OrderNodesFetcher(
    private val viewModel: OrderViewModel,
    private val ordersId: String
) {
    suspend operator fun invoke(): BaseResponse<List<OrderNode>> {
        return viewModel.apiService.getOrderNodes(ordersId)
    }
}
