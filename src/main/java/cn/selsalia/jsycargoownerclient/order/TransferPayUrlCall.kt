/*
 * Packs a transfer payment address request for one order number into a suspend function object
 * that forwards to the view model's apiService.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse

/**
 * 获取转账支付地址 接口请求
 */
class TransferPayUrlCall(
    private val viewModel: OrderViewModel,
    private val orderNumber: String
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke() = viewModel.apiService.getTransferPayUrl(orderNumber)
}
