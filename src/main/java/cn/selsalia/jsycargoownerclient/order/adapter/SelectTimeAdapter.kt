/*
 * Renders selectable time options: a selected item shows a check mark and bold text in its own
 * colour, while the others hide the mark and use the normal colour and weight. Taps on the whole
 * row reach the owner through the child click id on cl_time, and the owner updates isSelect and
 * rebinds.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.graphics.Typeface
import android.view.View

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSelectTimeBinding
import cn.selsalia.jsycargoownerclient.order.bean.SelectTime

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectTimeAdapter : JsBaseQuickAdapter<ItemSelectTimeBinding, SelectTime, BaseViewHolder>(
    R.layout.item_select_time
){
    /**
     * Registering the row container cl_time makes a tap anywhere on the row count as a child click
     * for that row.
     */
    init {
        // 注册需要响应点击事件的子View的id
        addChildClickViewIds(
            R.id.cl_time
        )
    }

    override fun convert(binding: ItemSelectTimeBinding, holder: BaseViewHolder, item: SelectTime) {
        binding.tvTime.text = item.timeName
        // Every view that the two branches change is set in both of them, so a recycled row never
        // keeps a check mark, colour or typeface from another item.
        if (item.isSelect) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.tvTime.setTextColor(getCompatColor(R.color.ui_FF961E))
            binding.tvTime.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.tvTime.setTextColor(getCompatColor(R.color.ui_1D1E1E))
            binding.tvTime.typeface = Typeface.DEFAULT
        }
    }
}
