/*
 * Immutable value pairing a code with a mobile number; terminalTypeEnum defaults to 1.
 */
package cn.selsalia.jsycargoownerclient.login.bean

data class LoginBody(
    val code: String,
    val mobile: String,
    val terminalTypeEnum: Int = 1
)
