/*
 * Binds one followed carrier into an item_follow row: name, address, a rating taken from
 * commentCount, an optional distance, a logo loaded by Glide and a nested label list. Parts of the
 * row are hidden when their data is null or empty.
 */
package cn.selsalia.jsycargoownerclient.mine.follow

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemFollowBinding
import cn.selsalia.jsycargoownerclient.index.query.LabelAdapter
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FollowAdapter : JsBaseQuickAdapter<ItemFollowBinding, CarrierInfo, BaseViewHolder>(
    R.layout.item_follow
) {
    override fun convert(
        binding: ItemFollowBinding,
        holder: BaseViewHolder,
        item: CarrierInfo
    ) {
        binding.tvName.text = item.carrierName
        binding.tvAddress.text = item.address
        // A null commentCount shows as 0 progress.
        binding.ratingBar.progress = item.commentCount ?: 0
        binding.run {
            // A null distance hides the whole distance group. A distance of 3.5 shows as "3.5km".
            if (item.distance == null) {
                groupDistance.setGone()
            } else {
                groupDistance.setVisible()
                tvDistance.text = "${item.distance}km"
            }
        }

        Glide.with(holder.itemView.context)
            .load(item.logo)
            .placeholder(R.drawable.ic_company_default_logo)
            .into(binding.ivLogo)

        // Passes touches on the label list to the row itself, so a tap on the labels still reaches
        // the row's click handling.
        binding.rvLabel.setOnTouchListener { view, event ->
            holder.itemView.onTouchEvent(event)//触给列表的item
        }

        if (item.labels.isNullOrEmpty()) {
            binding.rvLabel.setGone()
        } else {
            binding.rvLabel.setVisible()
            // Each bind creates a fresh LabelAdapter, so a recycled row shows only this item's
            // labels.
            val mAdapter = LabelAdapter()
            binding.rvLabel.adapter = mAdapter
            mAdapter.setList(item.labels)
        }
    }

}
