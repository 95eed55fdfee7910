/*
 * Applies a chosen pickup date and time window to the transport and the send label.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.order.bean.EXPECT_END_TIME
import cn.selsalia.jsycargoownerclient.order.bean.EXPECT_START_TIME

internal class PickupTimeSelectedHandler(private val activity: CreateOrderActivity) :
    (String, String, String) -> Unit {
    override fun invoke(date: String, start: String, end: String) {
        activity.mTransport.expectedStartPickupTime = "$date $start"
        activity.mTransport.expectedEndPickupTime = "$date $end"
        // The full default window gets a fixed label; otherwise start 09:00 and end 12:00 show as
        // "09:00-12:00" after the date.
        val time =
            if ((start == EXPECT_START_TIME) && (end == EXPECT_END_TIME)) "随时可以"
            else "$start-$end"

        activity.binding.tvSendValue.text = "$date $time"
    }
}
