/*
 * Copies the last-used sender address into the fragment when one exists. It sets hasLastAddress,
 * builds an AddressBookInfo from the consignor fields and shows the name, address and mobile on
 * the address view. A null input changes none of these.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo
import cn.selsalia.jsycargoownerclient.mine.address.SendAddressInfo

class OneKeyDeliverGoodsFragmentAddressObserver(private val owner: OneKeyDeliverGoodsFragment) :
    (SendAddressInfo?) -> Unit {
    override fun invoke(it: SendAddressInfo?) {
        if (it != null) {
            owner.hasLastAddress = true
            owner.mSendAddress = AddressBookInfo(
                address = it.consignorAddress,
                area = it.consignorArea,
                city = it.consignorCity,
                lat = it.consignorLat,
                lon = it.consignorLon,
                mobile = it.consignorMobile,
                name = it.consignorName,
                province = it.consignorProvince,
                zoningCode = it.consignorZoningCode
            )
            // Null fields are shown as empty strings.
            owner.binding.abvAddress.setSendAddress(
                it.consignorName ?: "",
                it.consignorAddress ?: "",
                it.consignorMobile ?: ""
            )
        }
    }

}
