/*
 * Sends the Int values to the model's apiService.calculationInsurancePrice and returns the
 * Double-valued response.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse

class OrderViewModelInsurancePriceCall(
    private val model: OrderViewModel,
    private val values: Int
) {
    suspend operator fun invoke(): BaseResponse<Double> {
        return model.apiService.calculationInsurancePrice(values)
    }
}
