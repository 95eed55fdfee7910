/*
 * Stores the received order id where CashierOpener later reads it.
 */
package cn.selsalia.jsycargoownerclient.order

internal class OrderIdSaver(private val activity: CreateOrderActivity) :
    (String) -> Unit {
    override fun invoke(orderId: String) {
        activity.mOrderId = orderId
    }
}
