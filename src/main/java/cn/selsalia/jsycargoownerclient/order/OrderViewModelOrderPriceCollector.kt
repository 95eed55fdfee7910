/*
 * Stores each emitted price-calculation ApiResult in priceCalculationResult; unlike the other
 * collectors here, it never calls hideLoading, so the loading indicator is left as it was.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult
import kotlinx.coroutines.flow.FlowCollector

class OrderViewModelOrderPriceCollector(private val model: OrderViewModel) :
    FlowCollector<ApiResult<OrderPriceCalculationResult>> {
    override suspend fun emit(value: ApiResult<OrderPriceCalculationResult>) {
        model.priceCalculationResult.value = value
    }
}
