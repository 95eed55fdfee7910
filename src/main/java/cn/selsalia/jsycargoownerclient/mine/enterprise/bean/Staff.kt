/*
 * A Serializable staff member with id, mobile, name and a payment-permission flag, used by
 * MineEnterpriseBean for its admin and staff list.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

import java.io.Serializable

data class Staff(
    val id: Int,
    /**
     * 是否有付款权限
     */
    val isGrantPay: Boolean,
    val mobile: String,
    val name: String
): Serializable
