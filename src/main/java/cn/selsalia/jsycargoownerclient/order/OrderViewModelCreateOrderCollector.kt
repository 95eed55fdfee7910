/*
 * Handles create-order results: each emitted ApiResult hides the model's loading indicator first,
 * then is written to createOrderResult.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class OrderViewModelCreateOrderCollector(private val model: OrderViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.hideLoading()
        model.createOrderResult.value = value
    }
}
