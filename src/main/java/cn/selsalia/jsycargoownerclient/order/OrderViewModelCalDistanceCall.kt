/*
 * Holds an order id plus longitude and latitude; invoke passes them, longitude first, to the
 * model's apiService.calDistance and returns its Boolean response.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.net.BaseResponse

class OrderViewModelCalDistanceCall(
    private val model: OrderViewModel,
    private val orderId: String,
    private val lon: Double,
    private val lat: Double
) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return model.apiService.calDistance(orderId, lon, lat)
    }
}
