/*
 * Wraps one batch detail-address request as a suspend callable: the body is fixed at construction,
 * and invoke sends it through the model's apiService, returning the BaseResponse untouched.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.BatchDetailAddressRequestBody
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressResult

class OrderViewModelBatchDetailAddressCall(
    private val model: OrderViewModel,
    private val body: BatchDetailAddressRequestBody
) {
    suspend operator fun invoke(): BaseResponse<List<DetailAddressResult>> {
        return model.apiService.getBatchDetailAddressList(body)
    }
}
