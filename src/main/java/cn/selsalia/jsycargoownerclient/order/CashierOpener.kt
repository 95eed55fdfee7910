/*
 * When the flag is true, opens the cashier for the order id held by the order screen and closes
 * that screen; false does nothing.
 */
package cn.selsalia.jsycargoownerclient.order

import android.content.Intent
import cn.selsalia.jsycargoownerclient.pay.CashierActivity

internal class CashierOpener(private val activity: CreateOrderActivity) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        if (isOpen) {
            val intent = Intent(activity, CashierActivity::class.java)
            intent.putExtra("key_order_id", activity.mOrderId)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
