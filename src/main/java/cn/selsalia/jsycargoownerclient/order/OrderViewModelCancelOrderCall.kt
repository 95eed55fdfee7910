/*
 * Carries an order id and cancel reason; invoke sends both to the model's apiService.cancelOrder
 * and returns its Boolean response.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse

class OrderViewModelCancelOrderCall(
    private val model: OrderViewModel,
    private val ordersId: String,
    private val reason: String
) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return model.apiService.cancelOrder(ordersId, reason)
    }
}
