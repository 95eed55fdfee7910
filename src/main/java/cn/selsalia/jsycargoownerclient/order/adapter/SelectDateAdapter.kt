/*
 * Renders each date option as a radio button whose checked state and bold text follow the item's
 * isSelect flag. The caller handles selection through the child click on rb_date, changes isSelect
 * and refreshes the list.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.graphics.Typeface

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSelectDateBinding
import cn.selsalia.jsycargoownerclient.order.bean.SelectDate

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectDateAdapter : JsBaseQuickAdapter<ItemSelectDateBinding, SelectDate, BaseViewHolder>(
    R.layout.item_select_date
){
    /**
     * Taps on rb_date go to the owner's child click listener, which decides which date becomes
     * selected.
     */
    init {
        // 注册需要响应点击事件的子View的id
        addChildClickViewIds(
            R.id.rb_date
        )
    }

    override fun convert(binding: ItemSelectDateBinding, holder: BaseViewHolder, item: SelectDate) {
        binding.rbDate.text = item.dateName
        // The checked state comes only from isSelect, so on a rebind the button shows the stored
        // flag and not a state left by an earlier tap.
        binding.rbDate.isChecked = item.isSelect
        if (item.isSelect) {
            binding.rbDate.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.rbDate.typeface = Typeface.DEFAULT
        }
    }
}
