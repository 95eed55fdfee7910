/*
 * Binds an id and an EditCargoSpecBody at construction; each invoke sends them to the model's
 * apiService.editCargoSpec and returns the Boolean response unchanged.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.order.bean.EditCargoSpecBody

class OrderViewModelEditCargoSpecCall(
    private val model: OrderViewModel,
    private val id: String,
    private val body: EditCargoSpecBody
) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return model.apiService.editCargoSpec(id, body)
    }
}
