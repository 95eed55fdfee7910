/*
 * Binds one CarrierInfo per row: name, delivery and receiving line areas, address, distance and
 * logo. The pair of line areas is shown only when both names are non-empty. The distance group is
 * hidden when distance is null.
 */
package cn.selsalia.jsycargoownerclient.index.query

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCompanyBinding
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CompanyListAdapter : JsBaseQuickAdapter<ItemCompanyBinding, CarrierInfo, BaseViewHolder>(R.layout.item_company) {
    override fun convert(binding: ItemCompanyBinding, holder: BaseViewHolder, item: CarrierInfo) {
        binding.tvCompanyName.text = item.carrierName
        binding.tvStartAddress.text = item.deliverLineAreaName
        binding.tvEndAddress.text = item.receiveLineAreaName
        binding.tvAddress.text = item.address

        //设置起点、终点地址的显示
        binding.groupAddress.setVisible( !item.deliverLineAreaName.isNullOrEmpty()&& !item.receiveLineAreaName.isNullOrEmpty())

        //设置距离
        if (item.distance == null) {
            binding.groupDistance.setGone()
        } else {
            binding.groupDistance.setVisible()
            // For example, a distance of 12.5 shows as "12.5km".
            binding.tvDistance.text = "${item.distance}km"
        }

        // The placeholder logo shows while loading.
        Glide.with(holder.itemView.context)
            .load(item.logo)
            .placeholder(R.drawable.ic_company_default_logo)
            .into(binding.ivCompanyLogo)
    }
}
