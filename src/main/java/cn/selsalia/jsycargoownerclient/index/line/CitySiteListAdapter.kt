/*
 * Binds each ContactItem to an item_city_site row showing address, contact and phone; the location
 * and phone icons are registered as child click targets for whatever listener the owner sets.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.view.View
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCitySiteBinding
import cn.selsalia.jsycargoownerclient.index.line.bean.ContactItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CitySiteListAdapter : JsBaseQuickAdapter<ItemCitySiteBinding, ContactItem, BaseViewHolder>(R.layout.item_city_site){
    init {
        addChildClickViewIds(R.id.iv_location,R.id.iv_mobile)
    }
    override fun convert(binding: ItemCitySiteBinding, holder: BaseViewHolder, item: ContactItem) {
        binding.tvAddress.text = item.fullAddress
        binding.tvUserName.text = item.contact
        binding.tvMobile.text = item.phone
        // One null or empty field among contact, phone and address hides the whole deliver block.
        binding.clDeliver.visibility =
            if (item.contact.isNullOrEmpty() || item.phone.isNullOrEmpty() || item.fullAddress.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
