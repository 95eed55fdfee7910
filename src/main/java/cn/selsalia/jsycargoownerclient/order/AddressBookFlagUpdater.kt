/*
 * Sets the order screen's address book flag: true only when the loaded list is non-null and
 * non-empty.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.mine.address.AddressBookInfo

private class AddressBookFlagUpdater(private val activity: CreateOrderActivity) :
    (List<AddressBookInfo?>?) -> Unit {
    override fun invoke(list: List<AddressBookInfo?>?) {
        activity.hasAddressBook = !list.isNullOrEmpty()
    }
}
