/*
 * Collects detail-address lists from a flow: each emitted result first hides the view model's
 * loading indicator, then is stored in detailAddressResult.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress
import kotlinx.coroutines.flow.FlowCollector

internal class DetailAddressCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<List<DetailAddress>>> {
    override suspend fun emit(value: ApiResult<List<DetailAddress>>) {
        viewModel.hideLoading()
        viewModel.detailAddressResult.value = value
    }
}
