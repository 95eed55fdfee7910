/*
 * Binds each String in the list to the order number text of an item_invoice_order_number row,
 * showing the string unchanged.
 */
package cn.selsalia.jsycargoownerclient.invoice

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemInvoiceOrderNumberBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InvoiceOrderNumberAdapter : JsBaseQuickAdapter<ItemInvoiceOrderNumberBinding, String, BaseViewHolder>(
    R.layout.item_invoice_order_number){

    override fun convert(
        binding: ItemInvoiceOrderNumberBinding, holder: BaseViewHolder, item: String
    ) {
        binding.tvOrderNumber.text = item
    }

}
