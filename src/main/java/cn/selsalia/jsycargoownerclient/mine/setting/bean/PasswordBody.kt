/*
 * Data holder for a new password, with a code and an old password that stay null unless given.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.bean

data class PasswordBody(
    val newPassword: String,
    val code: String? = null,
    val oldPassword: String? = null
)
