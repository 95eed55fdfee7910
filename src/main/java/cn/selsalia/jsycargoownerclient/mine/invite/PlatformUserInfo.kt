/*
 * Holds a platform user found by mobile number; every field is nullable.
 */
package cn.selsalia.jsycargoownerclient.mine.invite

data class PlatformUserInfo(
    val avatar: String?,
    val id: String?,
    val mobile: String?,
    val name: String?,
    val sex: Int?
)
