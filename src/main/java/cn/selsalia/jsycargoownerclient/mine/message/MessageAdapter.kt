/*
 * Binds each MessageInfo into an item_msg_order row: content and creation time as text, an unread
 * dot shown only while read is false, and agree/refuse buttons chosen by ext.status. Taps on the
 * two buttons are reported to the host as child clicks.
 */
package cn.selsalia.jsycargoownerclient.mine.message

import android.view.View
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemMsgOrderBinding
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * @describe 消息列表适配器
 *
 */
class MessageAdapter : JsBaseQuickAdapter<ItemMsgOrderBinding, MessageInfo, BaseViewHolder>(
    R.layout.item_msg_order
) {

    init {
        // Registering these ids sends taps on the two buttons to the item-child click listener
        // instead of the row click listener.
        addChildClickViewIds(R.id.btn_msg_agree, R.id.btn_msg_refuse)
    }

    override fun convert(binding: ItemMsgOrderBinding, holder: BaseViewHolder, item: MessageInfo) {
        binding.tvWaybillMsgItemContent.text = item.content
        binding.tvWaybillMsgItemDate.text = item.createTime
        if (item.read) {
            binding.viewDot.setGone()
        } else {
            binding.viewDot.setVisible()
        }

        // Status 0 shows both buttons with agree active. A null ext, or any status other than 0, 1
        // or 2, lands in else and hides both buttons.
        when (item.ext?.status) {
            0 -> {
                binding.btnMsgAgree.isEnabled = true
                binding.btnMsgAgree.text = "同意"
                binding.btnMsgAgree.visibility = View.VISIBLE
                binding.btnMsgRefuse.visibility = View.VISIBLE
            }
            1,2 -> {
                binding.btnMsgAgree.isEnabled = false
                // For these two tags a decided message shows no agree button at all, not even the
                // disabled result label.
                if (item.tag == "MT_012" || item.tag == "MT_013") {
                    binding.btnMsgAgree.setGone()
                } else {
                    binding.btnMsgAgree.setVisible()
                    // ext is non-null here because its status matched 1 or 2. Status 1 labels the
                    // disabled button as agreed, and 2 labels it as refused.
                    binding.btnMsgAgree.text = if (item.ext!!.status == 1) "已同意" else "已拒绝"
                }
                binding.btnMsgRefuse.visibility = View.GONE
            }
            else -> {
                binding.btnMsgAgree.visibility = View.GONE
                binding.btnMsgRefuse.visibility = View.GONE
            }
        }
    }
}
