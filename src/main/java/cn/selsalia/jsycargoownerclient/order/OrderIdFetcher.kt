/*
 * Takes no arguments; each invocation requests an order id from the view model's apiService.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse

internal class OrderIdFetcher(
    private val viewModel: OrderViewModel
) {
    suspend operator fun invoke(): BaseResponse<String> {
        return viewModel.apiService.getOrderId()
    }
}
