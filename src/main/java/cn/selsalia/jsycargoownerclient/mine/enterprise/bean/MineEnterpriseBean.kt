/*
 * Bundles an enterprise's admin Staff, apply count, auth status and type codes, name, id and a
 * staff list that defaults to null.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

import java.io.Serializable

data class MineEnterpriseBean(
    val admin: Staff,
    val applyCount: Int,
    val authStatus: Int,
    val authType: Int,
    val enterpriseName: String,
    val enterpriseId: String,
    val staffs: List<Staff>? = null
) : Serializable
