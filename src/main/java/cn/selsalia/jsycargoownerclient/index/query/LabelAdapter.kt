/*
 * Shows labels in one of two layouts chosen by each item's type, 0 or 1, and puts the label name
 * into tv_label in either layout.
 */
package cn.selsalia.jsycargoownerclient.index.query

import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.index.query.bean.Label

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 标签适配器
 */
class LabelAdapter : BaseMultiItemQuickAdapter<Label, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_label_normal)
        addItemType(1, R.layout.item_label_special)
    }

    /**
     * Both layouts need a tv_label view, because the same binding runs for every type.
     */
    override fun convert(holder: BaseViewHolder, item: Label) {
        holder.setText(R.id.tv_label, item.labelName)
    }
}
