/*
 * Binds each CenterServiceItem to a row of R.layout.item_center_service. The item's title and
 * image are resource ids resolved against the context, and a dot shows when the item has messages.
 */
package cn.selsalia.jsycargoownerclient.mine

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCenterServiceBinding
import cn.selsalia.jsycargoownerclient.mine.bean.CenterServiceItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CenterServiceAdapter :
    JsBaseQuickAdapter<ItemCenterServiceBinding, CenterServiceItem, BaseViewHolder>(
        R.layout.item_center_service
    ) {
    override fun convert(
        binding: ItemCenterServiceBinding,
        holder: BaseViewHolder,
        item: CenterServiceItem
    ) = with(binding) {
        tvCenterService.text = context.getString(item.title)
        // The drawable goes in the top slot, so the icon sits above the text. Using intrinsic
        // bounds means no explicit size is needed.
        tvCenterService.setCompoundDrawablesWithIntrinsicBounds(
            null,
            getCompatDrawable(item.image),
            null,
            null
        )
        // When hasMsg is true the dot is shown, and when it is false the dot is hidden.
        viewDot.setVisible(item.hasMsg)
    }
}
