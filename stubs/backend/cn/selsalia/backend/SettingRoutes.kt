/*
 * Stand-in backend (see BackendServer.kt): settings. The login password (Account.password) set,
 * changed by the old password or by an SMS code; the pay password kept per account here, set,
 * changed by the old one or by an SMS code, frozen after PAY_PASSWORD_TRIES wrong old passwords;
 * the carriage contracts: the transfer agreement the account (or its enterprise) signs before
 * ordering (IndexRoutes' signing page, or a test, through addContract), in force for a year and
 * expired after; each served as a one-page PDF written from its fields.
 */
package cn.selsalia.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap

private const val PROFILE = "jiashiyun-system/admin-api/system/user/profile"
private const val CONTRACT = "jiashiyun-resource/admin-api/resource/contract"

/** Wrong old pay passwords in a row that freeze the pay password. */
const val PAY_PASSWORD_TRIES = 5

/** A transfer agreement that [signer] (an account, or the enterprise it signed for) signed at [signTime]. */
class StoredContract(val id: Long, val signer: Long, val signMainBody: String, val signTime: LocalDateTime) {
    val expireTime: LocalDateTime = signTime.plusYears(1)
    fun expired() = LocalDateTime.now() > expireTime
}

class SettingState {
    /** account id -> pay password */
    val payPasswords = HashMap<Long, String>()
    /** account id -> wrong old pay passwords in a row */
    val wrongPayTries = HashMap<Long, Int>()
    val contracts = ArrayList<StoredContract>()
}

private val settingStates = WeakHashMap<BackendServer, SettingState>()

fun settings(server: BackendServer): SettingState = synchronized(settingStates) { settingStates.getOrPut(server) { SettingState() } }

/** Who signs the transfer agreement for an account: its enterprise, if it belongs to one. */
fun Account.signer() = tenantId ?: id

/** The transfer agreement [mobile]'s account signs at [time], for its enterprise if it belongs to one (the signing page's part, and a test hook). */
fun BackendServer.addContract(mobile: String, time: LocalDateTime = LocalDateTime.now()): StoredContract = synchronized(state) {
    val account = state.accountByMobile(mobile) ?: throw ApiError(FAILED, "用户不存在")
    val body = account.tenantId?.let { state.enterprises[it]?.name } ?: account.name ?: account.mobile
    StoredContract(state.nextId(), account.signer(), body, time).also { settings(this).contracts += it }
}

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * A one-page PDF of [lines]: Chinese text in the standard font STSong-Light (Adobe-GB1, which PDF readers
 * supply), written as UCS-2 hex strings, with the cross-reference table a reader needs.
 */
private fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, line ->
        "BT /F1 ${if (i == 0) 18 else 12} Tf 60 ${770 - 36 * i} Td <${line.map { "%04X".format(it.code) }.joinToString("")}> Tj ET"
    }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
        "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /FontDescriptor 7 0 R " +
            "/CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>",
        "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 " +
            "/Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
    )
    // all ASCII, so a character is a byte
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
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

    // the account's contracts and its enterprise's; status true: expired (CarriageContractAdapter shows 已过期)
    post("$CONTRACT/getContractResList") {
        settings(server).contracts.filter { it.signer == account.signer() }.map {
            mapOf("id" to it.id.toString(), "contractUrl" to "${url}contract/${it.id}.pdf", "signMainBody" to it.signMainBody,
                "signSuccessTime" to it.signTime.format(TIME), "expireTime" to it.expireTime.format(TIME), "status" to it.expired())
        }
    }
    get("contract/{file}", login = false) {
        val contract = settings(server).contracts.firstOrNull { "${it.id}.pdf" == path("file") } ?: throw ApiError(NOT_FOUND, "合同不存在")
        RawFile(pdf(listOf("网络货物运输服务协议", "签署主体：${contract.signMainBody}", "签署时间：${contract.signTime.format(TIME)}",
            "失效时间：${contract.expireTime.format(TIME)}")), "application/pdf")
    }
}
