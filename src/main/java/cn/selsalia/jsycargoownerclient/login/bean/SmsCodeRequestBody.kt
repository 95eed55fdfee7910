/*
 * Immutable value of captchaVerification, mobile and an integer scene; terminalTypeEnum defaults
 * to 1.
 */
package cn.selsalia.jsycargoownerclient.login.bean

data class SmsCodeRequestBody(
    val captchaVerification: String,
    val mobile: String,
    val scene: Int,
    val terminalTypeEnum: Int = 1
)
