/*
 * Immutable value of user id, two token strings, an expiry string and a first-login flag.
 */
package cn.selsalia.jsycargoownerclient.login.bean

data class LoginResponse (
    val userId: Int,
    val accessToken: String,
    val refreshToken: String,
    val expiresTime: String,
    val firstLogin: Boolean
)
