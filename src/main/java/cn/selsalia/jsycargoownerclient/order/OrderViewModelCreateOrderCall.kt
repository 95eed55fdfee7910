/*
 * Binds an id and a CreateOrderBody at construction; each invoke submits them through the model's
 * apiService.createOrder and returns the Boolean response.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.CreateOrderBody

class OrderViewModelCreateOrderCall(
    private val model: OrderViewModel,
    private val id: String,
    private val body: CreateOrderBody
) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return model.apiService.createOrder(id, body)
    }
}
