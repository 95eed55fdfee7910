/*
 * Binds OrderInfo rows in the list where orders are chosen for an invoice application. Each row
 * shows the selection state, the sender and receiver areas, the amount, the order number, the
 * time, the invoicing entity, and a cargo summary. The cb_select id is registered as a child click
 * view, so taps on the checkbox go to the adapter's child click handling, while the checked state
 * is read from item.isSelect.
 */
package cn.selsalia.jsycargoownerclient.invoice

import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemInvoiceApplyOrderBinding
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 申请开票界面订单选择
 */
class InvoiceApplyOrderAdapter :
    JsBaseQuickAdapter<ItemInvoiceApplyOrderBinding, OrderInfo, BaseViewHolder>(R.layout.item_invoice_apply_order) {

    /**
     * Turns a comma-separated string of packing codes into names. Each piece is parsed as an Int
     * and looked up in cargoPackingMap. For example, "1,3" gives the name for 1, a comma, then the
     * name for 3. A null key gives "".
     */
    private fun getPackageStr(packageKey: String?): String {
        val builder = StrBuilder()

        packageKey?.split(",")?.forEachIndexed { index, it ->
            builder.append(cargoPackingMap[it.toInt()])
            // Adds a comma after every piece except the last.
            if (index != packageKey.split(",").lastIndex) {
                builder.append(",")
            }
        }

        return builder.toString()
    }

    init {
        addChildClickViewIds(R.id.cb_select)
    }

    override fun convert(
        binding: ItemInvoiceApplyOrderBinding,
        holder: BaseViewHolder,
        item: OrderInfo
    ) {
        binding.cbSelect.isChecked = item.isSelect
        binding.tvSend.text =
            "${item.address?.consignorCity ?: ""}${item.address?.consignorArea ?: ""}"
        binding.tvReceive.text =
            "${item.address?.consigneeCity ?: ""}${item.address?.consigneeArea ?: ""}"
        binding.tvInvoiceMoney.text = "￥${item.price?.totalExpenses}"
        binding.tvOrderCode.text = "订单号：${item.orderNumber}"
        binding.tvCreateTime.text = "交易时间：${item.time?.createTime ?: ""}"
        binding.tvCompanyName.text = "开票主体：${item.invoiceBody ?: ""}"
        // Nullable cargo fields are interpolated directly, so a missing value appears as the text
        // "null" in the summary.
        binding.tvGoodsInfo.text =
            "${item.cargo?.cargoName} | ${getPackageStr(item.cargo?.cargoPacking)} | " +
                    "${item.cargo?.cargoWeight}吨 | ${item.cargo?.cargoVolume}方 | ${item.cargo?.cargoNumber}" +
                    "${cargoNumberTypeMap[item.cargo?.cargoNumberType]}"

        // Hides the divider on the row whose item equals the last element of data.
        binding.line.setVisible(item != data.last())
    }
}
