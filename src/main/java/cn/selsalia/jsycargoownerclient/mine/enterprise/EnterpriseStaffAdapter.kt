/*
 * Binds each staff member to a row showing the name (or a placeholder when it is null) and the
 * mobile number. It also shows a pay-authorisation button whose label, background and colour all
 * flip on `isGrantPay`, plus a delete button. The stored user's admin flag decides whether both
 * buttons are visible.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.Staff

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV

class EnterpriseStaffAdapter : BaseQuickAdapter<Staff, BaseViewHolder>(R.layout.item_enterprise_staff) {
    /**
     * Read from MMKV on the first bind and then reused for the adapter's lifetime, so later
     * changes to the stored user are not picked up here.
     */
    private val mUserInfo: UserInfo? by lazy {
        val mmkv = MMKV.defaultMMKV()
        mmkv.decodeParcelable("key_user_info", UserInfo::class.java)
    }

    init {
        addChildClickViewIds(R.id.tv_auth_pay, R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: Staff) {
        holder.setText(R.id.tv_user_name, "${item.name ?: "未认证"}  ${item.mobile}")
        holder.setText(R.id.tv_auth_pay, if (item.isGrantPay) "取消授权" else "授权付款")
        // When no user is stored, both buttons keep whatever visibility the layout gives them.
        mUserInfo?.let {
            holder.setVisible(R.id.tv_auth_pay, it.admin)
            holder.setVisible(R.id.tv_delete, it.admin)
        }
        holder.setBackgroundResource(R.id.tv_auth_pay, if (item.isGrantPay) R.drawable.shape_apply_btn_bg_normal else R.drawable.shape_apply_btn_bg)
        holder.setTextColor(R.id.tv_auth_pay, getCompatColor(if (item.isGrantPay) R.color.ui_999999 else R.color.ui_FF961E))

        // Hides the divider under the row bound to the last item in the list.
        holder.setGone(R.id.line6, item == data[data.size - 1])
    }
}
