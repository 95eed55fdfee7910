/*
 * Binds each visited carrier row: the name, the logo loaded through Glide with a default
 * placeholder, a date label, and a nested label list. The date label is shown only on the first
 * row of each run of equal visit dates, judged against the previous item in data.
 */
package cn.selsalia.jsycargoownerclient.mine.footprint

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemFootprintBinding
import cn.selsalia.jsycargoownerclient.index.query.LabelAdapter
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierInfo

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FootprintAdapter :
    JsBaseQuickAdapter<ItemFootprintBinding, CarrierInfo, BaseViewHolder>(R.layout.item_footprint) {
    override fun convert(binding: ItemFootprintBinding, holder: BaseViewHolder, item: CarrierInfo) {
        binding.tvName.text = item.carrierName
        Glide.with(holder.itemView.context)
            .load(item.logo)
            .placeholder(R.drawable.ic_company_default_logo)
            .into(binding.ivLogo)

        val currentPosition = holder.bindingAdapterPosition
        // At position 0 the previous item is null, so the date label shows unless the item's own
        // visitDateTime is also null, in which case the two compare equal and it is hidden.
        val lastItem = data.getOrNull(currentPosition - 1)
        if (item.visitDateTime != lastItem?.visitDateTime) {
            binding.tvTime.text = item.visitDateTime
            binding.tvTime.setVisible()
        } else {
            binding.tvTime.setGone()
        }

        // Touches on the nested label list are passed to the row view's own onTouchEvent, so
        // presses over the labels also reach the row.
        binding.rvLabel.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }
        if (item.labels.isNullOrEmpty()) {
            binding.rvLabel.setGone()
        } else {
            binding.rvLabel.setVisible()
            // A fresh LabelAdapter is made on every bind, so a recycled row never keeps another
            // item's labels.
            val labelAdapter = LabelAdapter()
            binding.rvLabel.adapter = labelAdapter
            labelAdapter.setList(item.labels)
        }
    }
}
