/*
 * Applies a picked provided address: shows its full text in the get-address label and stores it,
 * with its distance, as the transport's self-provided site.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress

internal class ProvidedAddressSelectedHandler(
    private val activity: CreateOrderActivity,
) : (DetailAddress) -> Unit {
    override fun invoke(fullAddress: DetailAddress) {
        activity.binding.tvGetAddress.text = fullAddress.fullAddress
        activity.mTransport.selfProvidedSite = fullAddress.fullAddress
        activity.mTransport.selfProvidedDistance = fullAddress.distance
    }
}
