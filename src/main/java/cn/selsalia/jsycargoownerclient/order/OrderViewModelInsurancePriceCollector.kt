/*
 * Handles insurance price results: each emitted ApiResult hides the model's loading indicator
 * first, then is written to insurancePriceCalculationResult.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class OrderViewModelInsurancePriceCollector(private val model: OrderViewModel) :
    FlowCollector<ApiResult<Double>> {
    override suspend fun emit(value: ApiResult<Double>) {
        model.hideLoading()
        model.insurancePriceCalculationResult.value = value
    }
}
