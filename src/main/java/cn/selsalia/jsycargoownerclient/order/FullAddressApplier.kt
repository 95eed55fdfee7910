/*
 * Puts the first address of the first detail result onto the order screen, choosing the pickup or
 * the delivery fields by the address type.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.enums.SiteAddressTypeEnum
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressResult

internal class FullAddressApplier(private val activity: CreateOrderActivity) :
    (List<DetailAddressResult>?) -> Unit {
    override fun invoke(list: List<DetailAddressResult>?) {
        // A null or empty result list, or an empty address list in the first result, leaves both
        // the screen and the transport unchanged.
        if (!list.isNullOrEmpty()) {
            val addressList = list[0].fullAddressList
            if (!addressList.isNullOrEmpty()) {
                val detailAddress = addressList[0]
                // Any type other than self delivery fills the get-address label and the provided
                // site and distance; self delivery fills the send label instead.
                if (SiteAddressTypeEnum.SELF_DELIVERY.type != detailAddress.type) {
                    activity.binding.tvGetAddress.text = detailAddress.fullAddress
                    activity.mTransport.selfProvidedSite = detailAddress.fullAddress
                    activity.mTransport.selfProvidedDistance = detailAddress.distance
                } else {
                    activity.binding.tvSendValue.text = detailAddress.fullAddress
                    activity.mTransport.selfDeliverySite = detailAddress.fullAddress
                    activity.mTransport.selfDeliveryDistance = detailAddress.distance
                }
            }
        }
    }
}
