/*
 * Binds InvoiceApplyInfo records to item_invoice_record rows. Each row shows the title, the
 * creation time, the amount with a ￥ prefix, and two badges. The badge texts and backgrounds are
 * picked by comparing the item's type and status codes with the method values of InvoiceTypeEnum
 * and InvoiceApplyStatusEnum.
 */
package cn.selsalia.jsycargoownerclient.invoice

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemInvoiceRecordBinding
import cn.selsalia.jsycargoownerclient.enums.InvoiceApplyStatusEnum
import cn.selsalia.jsycargoownerclient.enums.InvoiceTypeEnum
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InvoiceRecordAdapter :
    JsBaseQuickAdapter<ItemInvoiceRecordBinding, InvoiceApplyInfo, BaseViewHolder>(
        R.layout.item_invoice_record
    ) {
    override fun convert(
        binding: ItemInvoiceRecordBinding,
        holder: BaseViewHolder,
        item: InvoiceApplyInfo
    ) {
        binding.run {
            tvCompanyName.text = item.invoiceTitle
            tvCreateTime.text = item.createTime
            // The amount is interpolated as it stands after the ￥ sign, with no rounding or
            // formatting here.
            tvInvoiceMoney.text = "￥${item.invoiceAmount}"
            // Only the NORMAL code gets the 普/电子 pair on the method background. Every other type
            // value, including unknown ones, falls into the else branch and is shown as 专/纸 on the
            // type background.
            when (item.type) {
                InvoiceTypeEnum.NORMAL.method -> {
                    tvInvoiceType.text = "普"
                    tvInvoiceMethod.text = "电子"
                    tvInvoiceType.background = getCompatDrawable(R.drawable.shape_invoice_method_bg)
                    tvInvoiceMethod.background = getCompatDrawable(R.drawable.shape_invoice_method_bg)
                }
                else -> {
                    tvInvoiceType.text = "专"
                    tvInvoiceMethod.text = "纸"
                    tvInvoiceType.background = getCompatDrawable(R.drawable.shape_invoice_type_bg)
                    tvInvoiceMethod.background = getCompatDrawable(R.drawable.shape_invoice_type_bg)
                }
            }
            // This when has no else branch, so a status code outside the four listed sets neither
            // the text nor the background of tvStatus.
            when (item.status) {
                //申请审核中
                InvoiceApplyStatusEnum.APPLY_VERIFY.method -> {
                    tvStatus.text = InvoiceApplyStatusEnum.APPLY_VERIFY.methodName
                    // The two pending states, in review and applying, share the method background.
                    // Success uses the type background, and failure uses the red variant.
                    tvStatus.background = getCompatDrawable(R.drawable.shape_invoice_method_bg)
                }
                //申请中
                InvoiceApplyStatusEnum.APPLYING.method -> {
                    tvStatus.text = InvoiceApplyStatusEnum.APPLYING.methodName
                    tvStatus.background = getCompatDrawable(R.drawable.shape_invoice_method_bg)
                }
                //申请成功
                InvoiceApplyStatusEnum.APPLY_SUC.method -> {
                    tvStatus.text = InvoiceApplyStatusEnum.APPLY_SUC.methodName
                    tvStatus.background = getCompatDrawable(R.drawable.shape_invoice_type_bg)
                }
                //申请失败
                InvoiceApplyStatusEnum.APPLY_FAIL.method -> {
                    tvStatus.text = InvoiceApplyStatusEnum.APPLY_FAIL.methodName
                    tvStatus.background = getCompatDrawable(R.drawable.shape_invoice_type_bg_red)
                }
            }
        }
    }
}
