package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo

internal class OrderInfoCollector(private val activity: GoodSpecsActivity) : (OrderInfo?) -> Unit {
    override fun invoke(it: OrderInfo?) {
        it?.let {
            activity.orderInfo = it
            // Until a change is saved the whole spec form is refilled; the price-difference view
            // is refreshed every time, so a difference left to pay locks the form.
            if (!activity.isEditSpec) {
                activity.updateGoodSpec()
            }
            activity.updatePayDiffView()
        }
    }
}
