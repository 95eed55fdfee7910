/*
 * Binds each AddressBookInfo to an item_address_book row, filling in name, mobile and address.
 * Taps on the row's delete and edit views are passed on to the activity's child-click listener.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemAddressBookBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressBookListAdapter :
    JsBaseQuickAdapter<ItemAddressBookBinding, AddressBookInfo, BaseViewHolder>(
        R.layout.item_address_book,
    ) {

    init {
        // Only the ids registered here trigger onItemChildClick. A view not listed reports no
        // child click.
        addChildClickViewIds(R.id.tv_delete, R.id.tv_edit)
    }

    override fun convert(binding: ItemAddressBookBinding, holder: BaseViewHolder, item: AddressBookInfo) {
        binding.run {
            tvName.text = item.name
            tvMobile.text = item.mobile
            tvAddress.text = item.address
        }
    }
}
