/*
 * Binds each ProblemType to a checkbox row and writes the checkbox state back into the item, so
 * the selection is kept in the adapter's data list.
 */
package cn.selsalia.jsycargoownerclient.index

import android.widget.CheckBox

import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.index.bean.ProblemType

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InformationCorrectTypeAdapter : BaseQuickAdapter<ProblemType, BaseViewHolder>(R.layout.item_information_correct_type) {
    init {
        addChildClickViewIds(R.id.rb_info_type)
    }

    override fun convert(holder: BaseViewHolder, item: ProblemType) {
        val view = holder.getView<CheckBox>(R.id.rb_info_type)
        view.text = item.name
        view.setOnClickListener{
            // The click listener runs after the checkbox has toggled, so isChecked already holds
            // the new state.
            item.isSelected = view.isChecked
        }
    }
}
