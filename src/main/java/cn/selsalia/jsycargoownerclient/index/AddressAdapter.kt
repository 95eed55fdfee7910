/*
 * Binds each AddressInfo to a tab-style item that shows its shortName, drawn bold white on the tab
 * background when isSelected is true and normal dark text on the plain background otherwise.
 */
package cn.selsalia.jsycargoownerclient.index

import android.graphics.Typeface
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemAddressBinding
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressAdapter :
    JsBaseQuickAdapter<ItemAddressBinding, AddressInfo, BaseViewHolder>(R.layout.item_address) {

    /**
     * Both branches set typeface, colour and background, because recycled item views keep the last
     * item's styling; leaving out a setter in one branch would carry selected styling onto
     * unselected rows.
     */
    override fun convert(binding: ItemAddressBinding, holder: BaseViewHolder, item: AddressInfo) {
        binding.tvAddress.apply {
            this.text = item.shortName
            if (item.isSelected) {
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                setTextColor(getCompatColor(R.color.white))
                setBackgroundResource(R.drawable.shape_item_address_tab_bg)
            } else {
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                setTextColor(getCompatColor(R.color.ui_1D1E1E))
                setBackgroundResource(R.drawable.shape_item_address_normal)
            }
        }
    }

}
