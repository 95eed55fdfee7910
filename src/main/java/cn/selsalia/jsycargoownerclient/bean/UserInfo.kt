package cn.selsalia.jsycargoownerclient.bean

import android.os.Parcelable
import cn.selsalia.jsycargoownerclient.mine.bean.Address
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user, as the server gives it; kept in MMKV under "key_user_info".
 */
@Parcelize
data class UserInfo(
    val id: String? = null,
    val username: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val avatar: String? = null,
    val sex: Int? = null,
    val tenantId: Long? = null,
    val admin: Boolean = false,
    var address: Address? = null
) : Parcelable
