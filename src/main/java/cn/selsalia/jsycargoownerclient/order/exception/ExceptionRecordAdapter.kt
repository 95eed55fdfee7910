/*
 * Binds each processing record's time and content, and draws the connecting line under every
 * record except the last.
 */
package cn.selsalia.jsycargoownerclient.order.exception

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemExceptionRecordBinding
import cn.selsalia.jsycargoownerclient.order.exception.bean.ProcessRecordInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExceptionRecordAdapter :
    JsBaseQuickAdapter<ItemExceptionRecordBinding, ProcessRecordInfo, BaseViewHolder>(R.layout.item_exception_record) {
    override fun convert(
        binding: ItemExceptionRecordBinding,
        holder: BaseViewHolder,
        item: ProcessRecordInfo
    ) {
        binding.tvTime.text = item.processingTime
        binding.tvContent.text = item.processingContent

        // The check compares references, so only the last object itself hides its line. With 3
        // records, the first two show the line; a single record shows none.
        binding.viewLine.setVisible(data.size > 1 && data.last() !== item)
    }
}
