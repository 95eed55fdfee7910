/*
 * Data holder wrapping a single required password string.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.bean

data class ResetPasswordBody(val password: String)
