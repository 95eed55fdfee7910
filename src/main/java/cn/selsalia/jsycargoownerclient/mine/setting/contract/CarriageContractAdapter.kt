/*
 * Adapter that binds each Contract into the item_carriage_contract row of a list. The three text
 * rows put a label before the signing body, sign time and expire time, and a null value shows as
 * the label alone. The state text and its colour depend only on the contract's status flag.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.contract

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCarriageContractBinding
import cn.selsalia.jsycargoownerclient.mine.setting.contract.bean.Contract

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @desc ：货主合同签订列表Adapter
 */
class CarriageContractAdapter :
    JsBaseQuickAdapter<ItemCarriageContractBinding, Contract, BaseViewHolder>(R.layout.item_carriage_contract) {

    override fun convert(binding: ItemCarriageContractBinding, holder: BaseViewHolder, item: Contract) {
        binding.tvCompanyName.text = "签署主体：${item.signMainBody ?: ""}"
        binding.tvSignTime.text = "签署时间：${item.signSuccessTime ?: ""}"
        binding.tvInvalidTime.text = "失效时间：${item.expireTime ?: ""}"
        // A true status gets the ui_FF961E colour and the expired label; false gets ui_1677FF and
        // the in-term label.
        if (item.status) {
            binding.tvState.setTextColor(getCompatColor(R.color.ui_FF961E))
            binding.tvState.text = "已过期"
        } else {
            binding.tvState.setTextColor(getCompatColor(R.color.ui_1677FF))
            binding.tvState.text = "期限中"
        }
    }
}
