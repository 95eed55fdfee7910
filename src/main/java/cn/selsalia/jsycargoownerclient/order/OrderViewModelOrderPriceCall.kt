/*
 * Wraps an order price calculation: the PriceCalculationBody is fixed at construction, and invoke
 * posts it through the model's apiService, returning the raw BaseResponse.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult
import cn.selsalia.jsycargoownerclient.order.bean.PriceCalculationBody

class OrderViewModelOrderPriceCall(
    private val model: OrderViewModel,
    private val body: PriceCalculationBody
) {
    suspend operator fun invoke(): BaseResponse<OrderPriceCalculationResult> {
        return model.apiService.orderPriceCalculation(body)
    }
}
