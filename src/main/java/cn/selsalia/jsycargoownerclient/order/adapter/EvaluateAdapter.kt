/*
 * Shows order evaluations: convert writes the prefixed order number, the line name and a star
 * rating taken from the item's evaluate value. getPackageStr turns comma-separated packing codes
 * into names through cargoPackingMap.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemEvaluateBinding
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EvaluateAdapter :
	JsBaseQuickAdapter<ItemEvaluateBinding, EvaluateInfo, BaseViewHolder>(R.layout.item_evaluate) {

	override fun convert(
		binding: ItemEvaluateBinding,
		holder: BaseViewHolder,
		item: EvaluateInfo
	) {
		binding.tvOrderNumber.text = "订单号：${item.orderNumber}"
		// A null line name shows as empty text instead of the word null.
		binding.tvLineInfo.text = "${item.lineName ?: ""}"
		updatePlatformEvaluateState(binding, item.evaluate)
	}

	/**
	 * Example: "1,3" gives the entries for 1 and 3 joined by a comma. Null input gives an empty
	 * string, and a non-numeric part makes toInt throw.
	 */
	private fun getPackageStr(packages: String?): String {
		val builder = StrBuilder()
		val list = packages?.split(",")
		list?.forEachIndexed { index, it ->
			builder.append(cargoPackingMap[it.toInt()])
			if (index != list.size - 1) builder.append(",")
		}
		return builder.toString()
	}

	private fun updatePlatformEvaluateState(binding: ItemEvaluateBinding, type: Int?) {
		// Only 1, 3 and 5 set stars. Null, 2, 4 or any other value resets the rating to 0.
		when (type) {
			1 -> binding.rbScore.rating = 1.0f
			3 -> binding.rbScore.rating = 3.0f
			5 -> binding.rbScore.rating = 5.0f
			else -> binding.rbScore.rating = 0f
		}
	}
}
