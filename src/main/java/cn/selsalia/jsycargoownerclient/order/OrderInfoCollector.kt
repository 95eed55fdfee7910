package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo

internal class OrderInfoCollector(private val activity: GoodSpecsActivity) : (OrderInfo?) -> Unit {
    override fun invoke(it: OrderInfo?) {
        it?.let {
            activity.orderInfo = it
            // Outside edit mode the whole spec form is refilled; in edit mode only the
            // price-difference view is refreshed.
            if (!activity.isEditSpec) {
                activity.updateGoodSpec()
            } else {
                activity.updatePayDiffView()
            }
        }
    }
}
