/*
 * Receives calDistance outcomes: each emitted ApiResult first hides the model's loading indicator,
 * then is written to isInFence.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class OrderViewModelCalDistanceCollector(private val model: OrderViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.hideLoading()
        model.isInFence.value = value
    }
}
