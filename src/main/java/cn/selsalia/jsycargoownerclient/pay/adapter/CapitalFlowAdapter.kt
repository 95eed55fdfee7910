/*
 * Binds AccountFlow capital-flow entries into item_capital_flow rows, with JsBaseQuickAdapter
 * handing convert the row binding for each item.
 */
package cn.selsalia.jsycargoownerclient.pay.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCapitalFlowBinding
import cn.selsalia.jsycargoownerclient.pay.bean.AccountFlow
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 资金流水账单适配器
 */
class CapitalFlowAdapter :
    JsBaseQuickAdapter<ItemCapitalFlowBinding, AccountFlow, BaseViewHolder>(R.layout.item_capital_flow) {

    /**
     * Copies postscript, payMoney and payTime into the name, amount and time text views as given,
     * with no formatting.
     */
    override fun convert(
        binding: ItemCapitalFlowBinding,
        holder: BaseViewHolder,
        item: AccountFlow
    ) {
        binding.tvPayName.text = item.postscript
        binding.tvMoney.text = item.payMoney
        binding.tvCreateTime.text = item.payTime
    }
}
