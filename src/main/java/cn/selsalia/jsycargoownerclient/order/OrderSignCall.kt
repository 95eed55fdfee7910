/*
 * Packs a sign-off request for one order and its transport address into a suspend function object;
 * invoking it passes both to the view model's apiService.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.sign.TransportAddress

/**
 * 货主订单运单信息签收 接口请求
 */
class OrderSignCall(
    private val viewModel: OrderViewModel,
    private val ordersId: String,
    private val transportAddress: TransportAddress
) : suspend () -> BaseResponse<Boolean> {

    override suspend fun invoke() =
        viewModel.apiService.orderSign(ordersId, transportAddress)

}
