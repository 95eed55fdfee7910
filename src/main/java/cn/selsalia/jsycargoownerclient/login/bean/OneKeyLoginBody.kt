/*
 * Immutable value of token, opToken and operator strings; userTypeEnum defaults to 2, unlike the
 * other bodies.
 */
package cn.selsalia.jsycargoownerclient.login.bean

data class OneKeyLoginBody(
    val token: String,
    val opToken: String,
    val operator: String,
    val userTypeEnum: Int = 2
)
