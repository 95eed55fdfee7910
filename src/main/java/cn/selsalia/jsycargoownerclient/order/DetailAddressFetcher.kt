/*
 * Wraps a single detail-address request whose body is fixed at construction. Each invocation sends
 * that same body through the view model's apiService and returns the response unchanged.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressRequestBody

internal class DetailAddressFetcher(
    private val viewModel: OrderViewModel,
    private val body: DetailAddressRequestBody
) {
    suspend operator fun invoke(): BaseResponse<List<DetailAddress>> {
        return viewModel.apiService.getDetailAddressList(body)
    }
}
