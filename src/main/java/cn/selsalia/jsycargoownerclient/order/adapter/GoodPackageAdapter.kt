/*
 * Binds a checkable list of packing options from dictionary entries, where each item's isSelected
 * flag holds the state of its checkbox.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.databinding.ItemGoodPackageBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodPackageAdapter :
	JsBaseQuickAdapter<ItemGoodPackageBinding, DictInfo, BaseViewHolder>(R.layout.item_good_package) {
	init {
		addChildClickViewIds(R.id.cb_package_name)
	}

	override fun convert(binding: ItemGoodPackageBinding, holder: BaseViewHolder, item: DictInfo) {
		binding.cbPackageName.text = item.label
		binding.cbPackageName.isChecked = item.isSelected
		// Copying the checked state back on each click lets a recycled row show the right state
		// when convert sets isChecked again.
		binding.cbPackageName.setOnClickListener {
			item.isSelected = binding.cbPackageName.isChecked
		}
	}
}
