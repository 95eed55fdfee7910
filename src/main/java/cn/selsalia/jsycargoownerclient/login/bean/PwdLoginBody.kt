/*
 * Immutable value of username, password and captchaVerification strings; terminalTypeEnum defaults
 * to 1.
 */
package cn.selsalia.jsycargoownerclient.login.bean

data class PwdLoginBody(
    val username: String,
    val password: String,
    val captchaVerification: String,
    val terminalTypeEnum: Int = 1
)
