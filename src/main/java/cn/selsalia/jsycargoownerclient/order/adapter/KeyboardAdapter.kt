/*
 * Lays out a keyboard where each string item is the text of one key. Taps on a key are reported as
 * child clicks with its position.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemKeyboardBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KeyboardAdapter :
	JsBaseQuickAdapter<ItemKeyboardBinding, String, BaseViewHolder>(R.layout.item_keyboard) {

	init {
		addChildClickViewIds(R.id.tv_keyboard)
	}

	override fun convert(binding: ItemKeyboardBinding, holder: BaseViewHolder, item: String) {
		binding.tvKeyboard.text = item
	}

}
