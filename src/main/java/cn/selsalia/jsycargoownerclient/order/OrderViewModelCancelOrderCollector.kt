/*
 * Handles cancel results: each emitted ApiResult hides the model's loading indicator first, then
 * is written to cancelOrder.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class OrderViewModelCancelOrderCollector(private val model: OrderViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.hideLoading()
        model.cancelOrder.value = value
    }
}
