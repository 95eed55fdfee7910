/*
 * Stand-in backend (see BackendServer.kt): accounts. SMS codes, the three ways to log in, logout,
 * the user's profile, the "mine" centre data and cancelling the account.
 */
package cn.selsalia.backend

private const val SYSTEM = "jiashiyun-system/admin-api/system"
private const val CONSIGNOR = "jiashiyun-resource/admin-api/resource/consignor"

private fun mobile(value: String): String =
    value.takeIf { it.matches(Regex("1\\d{10}")) } ?: throw ApiError(FAILED, "手机号格式不正确")

internal fun BackendServer.accountRoutes() {
    post("$SYSTEM/auth/send-sms-code", login = false) {
        val mobile = mobile(body.need("mobile"))
        state.useCaptcha(body.need("captchaVerification"))
        // Unlike a real send-sms-code service, which texts the code to the phone, this stub sends
        // nothing. It keeps a random four-digit code, padded with zeros (7 gives "0007"), which
        // BackendServer.smsCode reads back.
        state.smsCodes[mobile] = "%04d".format(random.nextInt(10000))
        true
    }
    post("$SYSTEM/auth/sms-login", login = false) {
        val mobile = mobile(body.need("mobile"))
        state.useSmsCode(mobile, body.need("code"))
        state.loginByMobile(mobile)
    }
    post("$SYSTEM/auth/login", login = false) {
        state.useCaptcha(body.need("captchaVerification"))
        val username = body.need("username")
        val account = state.accounts.values.firstOrNull { it.username == username || it.mobile == username }
        if (account?.password == null || account.password != body.need("password")) throw ApiError(FAILED, "账号或密码不正确")
        state.login(account, false)
    }
    post("$SYSTEM/auth/mobile-login", login = false) {
        body.need("opToken"); body.need("operator")
        val mobile = state.oneKeyTokens.remove(body.need("token")) ?: throw ApiError(FAILED, "一键登录失败，请使用验证码登录")
        state.loginByMobile(mobile)
    }
    post("$SYSTEM/auth/logout", login = false) {
        token()?.let { state.tokens.remove(it) }
        true
    }

    get("$SYSTEM/user/profile/get") { state.userInfo(account) }
    get("$SYSTEM/user/get") {
        state.accounts[needQuery("id").toLongOrNull()]?.let { state.userInfo(it) } ?: throw ApiError(FAILED, "用户不存在")
    }
    put("$SYSTEM/user/profile/update") {
        body.str("name")?.let { account.name = it }
        body.str("avatar")?.let { account.avatar = it }
        body.get("sex")?.takeUnless { it.isJsonNull }?.let { account.sex = it.asInt }
        body.get("address")?.takeUnless { it.isJsonNull }?.let { account.address = server.gson.fromJson(it, Address::class.java) }
        true
    }

    get("$CONSIGNOR/center") { state.center(account) }
    get("$CONSIGNOR/checkCancellation") {
        state.cancellationChecks.firstNotNullOfOrNull { it(account) }?.let { throw ApiError(FAILED, it) }
        true
    }
    get("$CONSIGNOR/cancellation") {
        val mobile = needQuery("mobile")
        if (mobile != account.mobile) throw ApiError(FAILED, "手机号与当前账号不一致")
        state.cancellationChecks.firstNotNullOfOrNull { it(account) }?.let { throw ApiError(FAILED, it) }
        state.useSmsCode(mobile, needQuery("code"))
        state.accounts.remove(account.id)
        state.tokens.values.removeAll { it == account.id }
        true
    }
}
