package cn.selsalia.jsycargoownerclient.mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's centre: identity and enterprise state, kept in MMKV under "key_center_info".
 */
@Parcelize
data class CenterBean(
    val identityStatus: Int? = null,
    val authStatus: Int? = null,
    val status: Int? = null,
    val joinEnterprise: Boolean = false,
    val apply: Boolean = false,
    val applyCount: Int = 0,
    val enterpriseName: String? = null,
    val isAdmin: Boolean = false,
    val grantPay: Boolean = false,
    val inviter: Boolean = false,
    val inviterUserId: String? = null
) : Parcelable
