/*
 * Binds one ParkInfo to a park list row. It fills in the name and address, shows the distance
 * group only when a distance is present, and loads the logo through Glide with a default
 * placeholder.
 */
package cn.selsalia.jsycargoownerclient.index.query

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemParkBinding
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ParkListAdapter : JsBaseQuickAdapter<ItemParkBinding, ParkInfo, BaseViewHolder>(R.layout.item_park) {
    override fun convert(binding: ItemParkBinding, holder: BaseViewHolder, item: ParkInfo) {
        binding.apply {
            tvCompanyName.text = item.name
            tvAddress.text = item.fullAddress
            // The group is hidden or shown explicitly on every bind. Row views are reused, so a
            // row hidden for an earlier item would otherwise stay hidden.
            if(item.distance == null) {
                groupDistance.setGone()
            } else {
                groupDistance.setVisible()
                // A distance of 3.2 displays as "3.2km".
                tvDistance.text = "${item.distance}km"
            }
            // Glide is tied to the row view's context and shows the default logo while the image
            // loads.
            Glide.with(holder.itemView.context)
                    .load(item.logo)
                    .placeholder(R.drawable.ic_company_default_logo)
                    .into(ivCompanyLogo)
        }
    }
}
