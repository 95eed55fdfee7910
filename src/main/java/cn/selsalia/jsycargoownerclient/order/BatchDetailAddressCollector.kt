/*
 * Each batch detail-address result emitted by a flow first clears the view model's loading state.
 * It is then published through the view model's batchDetailAddressResult value.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressResult
import kotlinx.coroutines.flow.FlowCollector

internal class BatchDetailAddressCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<List<DetailAddressResult>>> {
    override suspend fun emit(value: ApiResult<List<DetailAddressResult>>) {
        viewModel.hideLoading()
        viewModel.batchDetailAddressResult.value = value
    }
}
