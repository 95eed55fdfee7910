package cn.selsalia.jsycargoownerclient.mine.bean

/**
 * The profile fields sent on update.
 */
data class UpdateUserInfoRequestBody(
    val address: Address? = null,
    val avatar: String? = null,
    val mobile: String? = null,
    val name: String? = null,
    val sex: Int? = null
)
