/*
 * Lists banks for selection, one item_select_bank row per BankBean.
 */
package cn.selsalia.jsycargoownerclient.pay.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSelectBankBinding
import cn.selsalia.jsycargoownerclient.pay.bean.BankBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectBankAdapter :
    JsBaseQuickAdapter<ItemSelectBankBinding, BankBean, BaseViewHolder>(R.layout.item_select_bank) {

    /**
     * Only the bank name is shown; each row's text comes straight from bankName, and no other
     * fields are bound.
     */
    override fun convert(binding: ItemSelectBankBinding, holder: BaseViewHolder, item: BankBean) {
        binding.tvBankName.text = item.bankName
    }
}
