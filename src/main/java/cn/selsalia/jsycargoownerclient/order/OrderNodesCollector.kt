/*
 * Collects order-node list results; each emission first hides the view model's loading indicator,
 * then replaces orderNodeList with the new result.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderNode
import kotlinx.coroutines.flow.FlowCollector

internal class OrderNodesCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<List<OrderNode>>> {
    override suspend fun emit(value: ApiResult<List<OrderNode>>) {
        viewModel.hideLoading()
        viewModel.orderNodeList.value = value
    }
}
