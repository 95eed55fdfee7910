/*
 * Applies a picked delivery address to the send label and the transport's self-delivery site and
 * distance; the pickup time handler also writes that label, so the later call wins.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress

internal class SendAddressSelectedHandler(private val activity: CreateOrderActivity) :
    (DetailAddress) -> Unit {
    override fun invoke(fullAddress: DetailAddress) {
        activity.binding.tvSendValue.text = fullAddress.fullAddress
        activity.mTransport.selfDeliverySite = fullAddress.fullAddress
        activity.mTransport.selfDeliveryDistance = fullAddress.distance
    }
}
