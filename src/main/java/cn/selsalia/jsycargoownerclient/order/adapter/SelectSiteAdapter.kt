/*
 * Shows each site address as a row with its full address and its distance.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSelectSiteBinding
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectSiteAdapter :
    JsBaseQuickAdapter<ItemSelectSiteBinding, DetailAddress, BaseViewHolder>(
        R.layout.item_select_site
    ){

    /**
     * 绑定站点地址和距离
     */
    override fun convert(
        binding: ItemSelectSiteBinding,
        holder: BaseViewHolder,
        item: DetailAddress
    ) {
        binding.tvSiteAddress.text = item.fullAddress
        // The distance is printed as stored, with "km" added and no rounding, so a distance of 2.5
        // shows as "2.5km".
        binding.tvDistance.text = "${item.distance}km"
    }
}
