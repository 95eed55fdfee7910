/*
 * Compares a repriced order with what was already paid: it sets needSupply, shows either the
 * amount still owed or the refund, and relabels the confirm button to match.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.order.bean.OrderPriceCalculationResult

internal class PriceResultCollector(private val activity: GoodSpecsActivity) : (OrderPriceCalculationResult) -> Unit {
    override fun invoke(it: OrderPriceCalculationResult) {
        activity.binding.apply {
            itemUpdateMoney.setContent("￥${it.totalPrice}")
            itemReplenishMoney.setContent("￥${activity.orderInfo?.price?.totalExpenses}")
            // New price above the paid amount: the difference has to be paid, otherwise it is refunded
            if (it.totalPrice!! > activity.orderInfo!!.price!!.totalExpenses!!) {
                // EditResultCollector reads needSupply to choose between opening the payment page
                // and finishing.
                activity.needSupply = true
                itemReplenishMoney.setVisible()
                itemBackMoney.setGone()
                // The amount owed is new minus paid, e.g. 150 new against 120 paid owes 30.
                itemReplenishMoney.setContent("￥${AppUtil.changeDoubleByTwo(it.totalPrice!! - activity.orderInfo!!.price!!.totalExpenses!!)}")
                activity.binding.btnConfirm.text = "支付差价"
            } else {
                activity.binding.btnConfirm.text = "确认修改"
                activity.needSupply = false
                itemReplenishMoney.setGone()
                itemBackMoney.setVisible()
                // The refund is paid minus new, e.g. 120 paid against 100 new shows 20.
                itemBackMoney.setContent("￥${AppUtil.changeDoubleByTwo(activity.orderInfo!!.price!!.totalExpenses!! - it.totalPrice!!)}")
            }
        }
    }
}
