/*
 * Binds each of the user's own join requests to a row showing the enterprise name and a status
 * label whose text and colour follow `applyStatus` values 1 to 4. The rows have no clickable child
 * views. The divider under a row is hidden only for the last item.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.widget.TextView

import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PersonalJoinRecordAdapter : BaseQuickAdapter<JoinEnterpriseApply, BaseViewHolder>(R.layout.item_enterprise_join_record) {
    override fun convert(holder: BaseViewHolder, item: JoinEnterpriseApply) {
        holder.setText(R.id.tv_enterprise_name, item.enterpriseName)
        val applyStatus = item.applyStatus
        val tvApplyState = holder.getView<TextView>(R.id.tv_apply_state)
        // Both branches are needed because a recycled holder keeps the divider visibility from the
        // row it showed before.
        if (item == data[data.size - 1]) {
            holder.setGone(R.id.line1, true)
        } else {
            holder.setVisible(R.id.line1, true)
        }
        // Status 3 is labelled as joined in this list and reuses the pending colour.
        when (applyStatus) {
            1 -> {
                //申请中
                tvApplyState.text = "申请中"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_FF961E))
            }
            2 -> {
                //拒绝
                tvApplyState.text = "已拒绝"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_examine_reject))
            }
            3 -> {
                tvApplyState.text = "已加入"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_FF961E))
            }
            4 -> {
                //撤销
                tvApplyState.text = "已撤销"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_999999))
            }
        }
    }
}
