/*
 * Stores each sign-off result from a flow in the view model's orderSign value, without calling
 * hideLoading as the trajectory and payment collectors do.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 货主订单运单信息签收接口 返回结果collector
 */
class OrderSignCollector(
    private val viewModel: OrderViewModel
) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(result: ApiResult<Boolean>) {
        viewModel.orderSign.value = result
    }


}
