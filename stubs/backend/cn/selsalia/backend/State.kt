/*
 * Stand-in backend (see BackendServer.kt): the state it keeps in memory, and the JSON shapes it
 * answers with, named as the app's beans name their fields. The region and dictionary tables are
 * data files beside this one (regions.json, dictionaries.json).
 */
package cn.selsalia.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.util.UUID

val random = SecureRandom()

fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

class Address(val areaCode: String?, val areaName: String?)

/** A user of the app (a cargo owner). */
class Account(val id: Long, var mobile: String) {
    var username: String = mobile
    var password: String? = null
    var name: String? = null
    var avatar: String? = null
    var sex: Int? = null
    var address: Address? = null
    /** Real-name state: 0 none, 1 passed, 2 failed, 3 under review. */
    var identityStatus = 0
    /** The enterprise the account belongs to. */
    var tenantId: Long? = null
    var admin = false
    var grantPay = false
    var inviterUserId: Long? = null
}

/** authStatus: 0 none, 1 authenticating, 2 under review, 3 failed, 4 passed. */
class Enterprise(val id: Long, var name: String, var authStatus: Int = 0)

/** An application to join an enterprise; status 0 while it waits. */
class EnterpriseApply(val id: Long, val userId: Long, val enterpriseId: Long, var status: Int = 0)

class Captcha(val token: String, val x: Int, val y: Int)

class StoredFile(val id: Long, val name: String, val contentType: String, val bytes: ByteArray)

class AppVersion(val typeEnum: Int, val version: String, val versionName: String, val downloadUrl: String, val content: String, val forceUpdate: Boolean)

class State {
    private var lastId = 0L
    fun nextId() = ++lastId

    val accounts = LinkedHashMap<Long, Account>()
    /** accessToken -> account id */
    val tokens = HashMap<String, Long>()
    /** mobile -> the last SMS code sent to it, until it is used */
    val smsCodes = HashMap<String, String>()
    val captchas = HashMap<String, Captcha>()
    /** captchaVerification values of solved captchas, each good for one request */
    val captchaVerifications = HashSet<String>()
    /** one-key login token -> the mobile the carrier's gateway knows it for */
    val oneKeyTokens = HashMap<String, String>()
    val files = HashMap<Long, StoredFile>()
    val appVersions = ArrayList<AppVersion>()
    val enterprises = LinkedHashMap<Long, Enterprise>()
    val enterpriseApplies = ArrayList<EnterpriseApply>()
    /** Checks that may forbid cancelling an account: each gives the reason, or null. Later modules add theirs. */
    val cancellationChecks = ArrayList<(Account) -> String?>()

    val regions: JsonArray by lazy { JsonParser.parseString(dataFile("regions.json")).asJsonArray }
    val dictionaries: JsonObject by lazy { JsonParser.parseString(dataFile("dictionaries.json")).asJsonObject }

    fun accountByToken(token: String?): Account? = token?.let { tokens[it] }?.let { accounts[it] }
    fun accountByMobile(mobile: String): Account? = accounts.values.firstOrNull { it.mobile == mobile }

    /** Uses the SMS code last sent to [mobile]; a wrong or missing code is refused. */
    fun useSmsCode(mobile: String, code: String) {
        if (smsCodes[mobile] != code) throw ApiError(FAILED, "验证码错误")
        smsCodes.remove(mobile)
    }

    /** Uses a solved captcha's captchaVerification, once. */
    fun useCaptcha(captchaVerification: String) {
        if (!captchaVerifications.remove(captchaVerification)) throw ApiError(FAILED, "图形验证码错误，请重新验证")
    }

    /** Opens a session for [account]: the LoginResponse. */
    fun login(account: Account, firstLogin: Boolean): Map<String, Any> {
        val accessToken = newToken()
        tokens[accessToken] = account.id
        return mapOf(
            "userId" to account.id, "accessToken" to accessToken, "refreshToken" to newToken(),
            "expiresTime" to (System.currentTimeMillis() + 30L * 24 * 3600 * 1000).toString(), "firstLogin" to firstLogin
        )
    }

    /** Logs in the account of [mobile], opening one on its first login. */
    fun loginByMobile(mobile: String): Map<String, Any> {
        val account = accountByMobile(mobile)
        return login(account ?: Account(nextId(), mobile).also { accounts[it.id] = it }, account == null)
    }

    /** The UserInfo of [account]. */
    fun userInfo(account: Account): Map<String, Any?> = mapOf(
        "id" to account.id, "username" to account.username, "name" to account.name, "mobile" to account.mobile,
        "avatar" to account.avatar, "sex" to account.sex, "address" to account.address,
        "tenantId" to account.tenantId, "admin" to account.admin
    )

    /** The CenterBean of [account]: its real-name, enterprise and inviter state. */
    fun center(account: Account): Map<String, Any?> {
        val enterprise = account.tenantId?.let { enterprises[it] }
        val pending = enterpriseApplies.filter { it.status == 0 }
        return mapOf(
            "identityStatus" to account.identityStatus,
            "authStatus" to (enterprise?.authStatus ?: 0),
            "joinEnterprise" to (enterprise != null),
            "enterpriseName" to enterprise?.name,
            "isAdmin" to account.admin,
            "grantPay" to account.grantPay,
            "apply" to pending.any { it.userId == account.id },
            "applyCount" to if (enterprise != null && account.admin) pending.count { it.enterpriseId == enterprise.id } else 0,
            "inviter" to (account.inviterUserId != null),
            "inviterUserId" to account.inviterUserId?.toString()
        )
    }

    fun dataFile(name: String) =
        File(System.getProperty("basedir", "."), "stubs/backend/$name").readText(Charsets.UTF_8)
}
