/*
 * Requests the wait-pay order count from apiService, always passing the fixed argument 10 on every
 * call.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse

internal class WaitPayOrderCountFetcher(
    private val viewModel: OrderViewModel
) {
    suspend operator fun invoke(): BaseResponse<Int> {
        return viewModel.apiService.getWaitPayOrderCount(10)
    }
}
