/*
 * Binds each CargoSpecification to one item_goods_spec row, labelling the row by its list position
 * and showing the spec's three dimensions and piece count.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemGoodsSpecBinding
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodsSpecListAdapter : JsBaseQuickAdapter<ItemGoodsSpecBinding, CargoSpecification, BaseViewHolder>
    (R.layout.item_goods_spec)
{
    override fun convert(binding: ItemGoodsSpecBinding, holder: BaseViewHolder, item: CargoSpecification) {
        binding.apply {
            // bindingAdapterPosition is zero-based, so the first row is numbered 1.
            tvGoodsName.text = "货物"+(holder.bindingAdapterPosition+1)
            // Dimensions in cm, as the spec form enters them.
            tvLength.text = "长${item.length}cm"
            tvWidth.text = "宽${item.wide}cm"
            tvHeight.text = "高${item.high}cm"
            // cargoNumber is shown as given, with no unit.
            tvNum.text = "件数${item.cargoNumber}"
        }
    }
}
