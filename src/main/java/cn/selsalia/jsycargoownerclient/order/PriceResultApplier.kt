/*
 * Keeps the latest price calculation on the order screen and shows its total after a yuan sign.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult

internal class PriceResultApplier(private val activity: CreateOrderActivity) :
    (OrderPriceCalculationResult) -> Unit {
    override fun invoke(priceResult: OrderPriceCalculationResult) {
        activity.mOrderPriceCalculationResult = priceResult
        activity.binding.tvPrice.text = "￥" + priceResult.totalPrice
    }
}
