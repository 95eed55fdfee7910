/*
 * Binds each join request to a row for the reviewer, showing the applicant's name with a masked
 * phone number, a status label and either the agree/refuse buttons or the decoded refusal note.
 * Only `applyStatus` decides which of these views are visible. Taps on the two buttons are not
 * handled here; they go to the child-click listener that the owner sets.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinRefuseReason
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonParseException

class EnterpriseJoinApplyAdapter : BaseQuickAdapter<JoinEnterpriseApply, BaseViewHolder>(R.layout.item_enterprise_join_apply) {
    init {
        // Registering these ids sends taps on the agree and refuse buttons to the adapter's
        // child-click callback, which also receives the row position.
        addChildClickViewIds(R.id.tv_agree, R.id.tv_refuse)
    }

    override fun convert(holder: BaseViewHolder, item: JoinEnterpriseApply) {
        // A missing name or mobile becomes an empty string, so a row with neither still shows the
        // two separating spaces.
        holder.setText(R.id.tv_user_name, "${item.applyUserName ?: ""}  ${UserAccountUtil.desensitizedPhone(item.applyUserMobile ?: "")}")
        val applyStatus = item.applyStatus
        val tvApplyState = holder.getView<TextView>(R.id.tv_apply_state)
        val agreeView = holder.getView<LinearLayout>(R.id.ll_agree)
        val tvNote = holder.getView<TextView>(R.id.tv_note)
        var note = ""
        try {
            // `refuseReson` holds JSON and only its `reason` field is shown. A null string gives
            // the fixed placeholder, and a null `reason` gives an empty note.
            note = if (item.refuseReson == null) {
                "无"
            } else {
                GsonUtils.fromJson(item.refuseReson, JoinRefuseReason::class.java).reason ?: ""
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        when (applyStatus) {
            1 -> {
                //申请中
                agreeView.visibility = View.VISIBLE
                tvNote.visibility = View.GONE
                tvApplyState.visibility = View.GONE
                tvApplyState.text = "申请中"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_FF961E))
            }
            2 -> {
                //拒绝
                agreeView.visibility = View.GONE
                tvNote.visibility = View.VISIBLE
                tvApplyState.visibility = View.VISIBLE
                tvNote.text = note
                tvApplyState.text = "已拒绝"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_examine_reject))
            }
            3 -> {
                // Accepted and revoked rows show only the label; they differ only in its text and
                // colour.
                agreeView.visibility = View.GONE
                tvNote.visibility = View.GONE
                tvApplyState.visibility = View.VISIBLE
                tvApplyState.text = "已同意"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_examine_success))
            }
            4 -> {
                //撤销
                agreeView.visibility = View.GONE
                tvNote.visibility = View.GONE
                tvApplyState.visibility = View.VISIBLE
                tvApplyState.text = "已撤销"
                tvApplyState.setTextColor(getCompatColor(R.color.ui_999999))
            }
        }
    }
}
