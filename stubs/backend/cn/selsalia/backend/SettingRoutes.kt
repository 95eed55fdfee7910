/*
 * Stand-in backend (see BackendServer.kt): settings. The login password (Account.password) set,
 * changed by the old password or by an SMS code; the pay password kept per account here, set,
 * changed by the old one or by an SMS code, frozen after PAY_PASSWORD_TRIES wrong old passwords;
 * the carriage contracts signed for the account's orders (settings(this).contracts, which the
 * order module or a test fills through addContract).
 */
package cn.selsalia.backend

import java.util.WeakHashMap

private const val PROFILE = "jiashiyun-system/admin-api/system/user/profile"
private const val CONTRACT = "jiashiyun-resource/admin-api/resource/contract"

/** Wrong old pay passwords in a row that freeze the pay password. */
const val PAY_PASSWORD_TRIES = 5

class StoredContract(val id: Long, val userId: Long, val signMainBody: String, val contractUrl: String,
               val signSuccessTime: String?, val expireTime: String?, var status: Boolean)

class SettingState {
    /** account id -> pay password */
    val payPasswords = HashMap<Long, String>()
    /** account id -> wrong old pay passwords in a row */
    val wrongPayTries = HashMap<Long, Int>()
    val contracts = ArrayList<StoredContract>()
}

private val settingStates = WeakHashMap<BackendServer, SettingState>()

fun settings(server: BackendServer): SettingState = synchronized(settingStates) { settingStates.getOrPut(server) { SettingState() } }

/** Adds a contract signed for an order of [mobile]'s account (test hook and order module). */
fun BackendServer.addContract(mobile: String, signMainBody: String, signed: Boolean, expireTime: String?): StoredContract = synchronized(state) {
    val account = state.accountByMobile(mobile) ?: throw ApiError(FAILED, "用户不存在")
    StoredContract(state.nextId(), account.id, signMainBody, "${url}contract/${account.id}.pdf",
        if (signed) "2026-01-01 10:00:00" else null, expireTime, signed).also { settings(this).contracts += it }
}

/** Checks [payPassword] for [account] as a payment does: refused when frozen, unset or wrong. */
fun BackendServer.checkPayPassword(account: Account, payPassword: String?) {
    val s = settings(this)
    if ((s.wrongPayTries[account.id] ?: 0) >= PAY_PASSWORD_TRIES) throw ApiError(FAILED, "支付密码已冻结，请通过验证码找回")
    val stored = s.payPasswords[account.id] ?: throw ApiError(FAILED, "未设置支付密码")
    if (stored != payPassword) {
        val tries = (s.wrongPayTries[account.id] ?: 0) + 1
        s.wrongPayTries[account.id] = tries
        throw ApiError(FAILED, if (tries >= PAY_PASSWORD_TRIES) "支付密码已冻结，请通过验证码找回" else "支付密码错误，还可尝试${PAY_PASSWORD_TRIES - tries}次")
    }
    s.wrongPayTries.remove(account.id)
}

private fun payPassword(value: String?): String =
    value?.takeIf { it.matches(Regex("\\d{6}")) } ?: throw ApiError(FAILED, "支付密码为6位数字")

private fun password(value: String?): String =
    value?.takeIf { it.length in 6..20 } ?: throw ApiError(FAILED, "密码长度为6-20位")

internal fun BackendServer.settingRoutes() {
    // true when a login password exists
    put("$PROFILE/check-password-isempty") { account.password != null }
    put("$PROFILE/set-password") {
        if (account.password != null) throw ApiError(FAILED, "已设置登录密码")
        account.password = password(body.str("password"))
        "设置成功"
    }
    put("$PROFILE/update-password") {
        if (account.password == null || account.password != body.str("oldPassword")) throw ApiError(FAILED, "原密码错误")
        account.password = password(body.str("newPassword"))
        true
    }
    put("$PROFILE/update-user-byCode") {
        state.useSmsCode(account.mobile, body.need("code"))
        account.password = password(body.str("newPassword"))
        true
    }

    // true when a pay password exists
    put("$PROFILE/check-payWord") { settings(server).payPasswords.containsKey(account.id) }
    put("$PROFILE/check-payWord-freeze") { (settings(server).wrongPayTries[account.id] ?: 0) >= PAY_PASSWORD_TRIES }
    put("$PROFILE/set-payPassword") {
        val s = settings(server)
        if (s.payPasswords.containsKey(account.id)) throw ApiError(FAILED, "已设置支付密码")
        s.payPasswords[account.id] = payPassword(needQuery("payPassword"))
        true
    }
    put("$PROFILE/update-user-payWord") {
        val newPassword = payPassword(body.str("newPayPassword"))
        server.checkPayPassword(account, body.str("payPassword"))
        settings(server).payPasswords[account.id] = newPassword
        true
    }
    put("$PROFILE/update-user-payWord-smsCode") {
        val newPassword = payPassword(body.str("newPayPassword"))
        state.useSmsCode(account.mobile, body.need("code"))
        settings(server).payPasswords[account.id] = newPassword
        settings(server).wrongPayTries.remove(account.id)
        true
    }

    post("$CONTRACT/getContractResList") {
        settings(server).contracts.filter { it.userId == account.id }.map {
            mapOf("id" to it.id.toString(), "contractUrl" to it.contractUrl, "signMainBody" to it.signMainBody,
                "signSuccessTime" to it.signSuccessTime, "expireTime" to it.expireTime, "status" to it.status)
        }
    }
}
