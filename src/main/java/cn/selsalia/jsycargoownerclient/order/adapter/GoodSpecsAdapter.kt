/*
 * Binds editable rows of cargo dimensions and counts, writing each edit straight back into the
 * row's CargoSpecification. Each convert does three things in order. It removes the watchers left
 * from the row's previous item, then fills the four fields from the item. Last, it installs new
 * watchers through watch, which keeps each one in the field's tag so the next bind can find it.
 * Numbers round-trip through text, with 0 shown and stored as an empty field.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemGoodSpecsBinding
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodSpecsAdapter() :
	JsBaseQuickAdapter<ItemGoodSpecsBinding, CargoSpecification, BaseViewHolder>(R.layout.item_good_specs) {

	init {
		addChildClickViewIds(R.id.iv_delete)
	}

	override fun convert(
		binding: ItemGoodSpecsBinding,
		holder: BaseViewHolder,
		item: CargoSpecification
	) {
		// A recycled row drops the watchers of the item it showed before, so they can't write into it.
		listOf(binding.etLength, binding.etWidth, binding.etHeight, binding.etNum).forEach { edit ->
			(edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
		}
		// The label number is the position plus one, so the first row shows number 1.
		binding.tvGoodName.text = "货物${holder.position + 1}"
		binding.etLength.setText(
			item.length.let {
				// Zero shows as an empty field, which matches the watchers storing empty text as
				// 0.
				if (it == 0) {
					""
				} else {
					it.toString()
				}
			})
		binding.etWidth.setText(
			item.wide.let {
				if (it == 0) {
					""
				} else {
					it.toString()
				}
			})
		binding.etHeight.setText(
			item.high.let {
				if (it == 0) {
					""
				} else {
					it.toString()
				}
			})
		binding.etNum.setText(
			item.cargoNumber.let {
				if (it != 0) {
					it.toString()
				} else {
					""
				}
			})
		// Watchers are added after setText, so filling the fields doesn't trigger them. From then
		// on every edit writes the field into this row's item.
		binding.etLength.watch(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
			}

			override fun afterTextChanged(s: Editable?) {
				if (s.toString().isNotEmpty()) {
					// toInt throws on text that isn't a plain integer or is beyond Int range, such
					// as 9999999999.
					item.length = s.toString().toInt()
				} else {
					item.length = 0
				}
			}
		})
		binding.etWidth.watch(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
			}

			override fun afterTextChanged(s: Editable?) {
				if (s.toString().isNotEmpty()) {
					item.wide = s.toString().toInt()
				} else {
					item.wide = 0
				}
			}
		})
		binding.etHeight.watch(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
			}

			override fun afterTextChanged(s: Editable?) {
				if (s.toString().isNotEmpty()) {
					item.high = s.toString().toInt()
				} else {
					item.high = 0
				}
			}
		})
		binding.etNum.watch(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
			}

			override fun afterTextChanged(s: Editable?) {
				if (s.toString().isNotEmpty()) {
					item.cargoNumber = s.toString().toInt()
				} else {
					item.cargoNumber = 0
				}
			}
		})
	}

	/**
	 * Keeping the watcher in the view's tag is what lets the next convert remove it. Only the
	 * latest watcher per field is tracked.
	 */
	private fun EditText.watch(watcher: TextWatcher) {
		tag = watcher
		addTextChangedListener(watcher)
	}
}
