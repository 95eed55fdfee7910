/*
 * Binds invoice title rows and switches between a company layout and a personal layout by
 * category. Any non-zero category fills the company fields, and each field shows "-" when its
 * value is null. Category 0 hides the address, bank, credit code and mobile fields and shows only
 * the name and ID card number. The divider shows under every row except the last item in the data.
 */
package cn.selsalia.jsycargoownerclient.invoice

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setInvisible
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemInvoiceTitleBinding
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceTitleInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InvoiceTitleAdapter :
    JsBaseQuickAdapter<ItemInvoiceTitleBinding, InvoiceTitleInfo, BaseViewHolder>(
    R.layout.item_invoice_title
) {
    override fun convert(binding: ItemInvoiceTitleBinding, holder: BaseViewHolder, item: InvoiceTitleInfo) {
        binding.tvCompanyName.text = item.invoiceTitle
        if (item.category != 0) {
            // 企业
            binding.tvCreditCode.text = "统一社会信用代码：${item.socialCreditCode ?: "-"}"
            binding.tvAddress.text = "注册地址：${item.address ?: "-"}"
            binding.tvMobile.text = "联系电话：${item.mobile ?: "-"}"
            binding.tvBankName.text = "开户银行：${item.banName ?: "-"}"
            binding.tvCardNumber.text = "银行账号：${item.banNo ?: "-"}"
            binding.tvInvoiceType.text = "公司"
            binding.tvInvoiceType.background = getCompatDrawable(R.drawable.shape_invoice_method_bg)
            // a recycled holder may still have these hidden from a personal title
            binding.tvAddress.setVisible()
            binding.tvBankName.setVisible()
            binding.tvCreditCode.setVisible()
            binding.tvMobile.setVisible()

        } else {
            //个人
            binding.tvCardNumber.text = "身份证号码：${item.idCard ?: "-"}"
            binding.tvInvoiceType.text = "个人"
            binding.tvInvoiceType.background = getCompatDrawable(R.drawable.shape_invoice_type_bg)
            binding.tvCompanyName.text = item.invoiceTitle
            binding.tvAddress.setGone()
            binding.tvBankName.setGone()
            binding.tvCreditCode.setGone()
            binding.tvMobile.setGone()
        }
        // The item is compared by equality with the last element of data. Invisible rather than
        // gone keeps the last row the same height as the others.
        if (item != data.last()) {
            binding.line.setVisible()
        } else {
            binding.line.setInvisible()
        }
    }
}
