/*
 * Shows unit options from dictionary entries as checkable labels whose checked state only mirrors
 * item.isSelected. This adapter never writes the flag, and taps on the label are reported as child
 * clicks.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.databinding.ItemGoodUnitBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodUnitAdapter :
	JsBaseQuickAdapter<ItemGoodUnitBinding, DictInfo, BaseViewHolder>(R.layout.item_good_unit) {
	init {
		addChildClickViewIds(R.id.tv_unit_name)
	}

	override fun convert(binding: ItemGoodUnitBinding, holder: BaseViewHolder, item: DictInfo) {
		binding.tvUnitName.text = item.label
		binding.tvUnitName.isChecked = item.isSelected
	}
}
