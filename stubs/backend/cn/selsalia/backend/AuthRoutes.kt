/*
 * Real-name and enterprise authentication, joining and running an enterprise (see BackendServer.kt).
 * Identities and enterprise forms are kept as the app sends them, with their review states; join
 * applications live in State.enterpriseApplies (status 0 while pending, then 2 refused, 3 agreed,
 * 4 revoked, the app's applyStatus but for pending, which the app calls 1).
 *
 * OCR stand-in: the ID-card and business-licence recognition services can't be had here. These
 * endpoints recognise nothing: every text field comes back empty, for the user to type, and only the
 * picture's own URL is given back.
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import java.util.WeakHashMap

private const val RESOURCE = "jiashiyun-resource/admin-api/resource"

/** What this area keeps beside State: identities by account id, enterprise forms, refusal reasons by apply id. */
class AuthStore {
    val identities = HashMap<Long, JsonObject>()
    val enterpriseForms = HashMap<Long, JsonObject>()
    val refuseReasons = HashMap<Long, String>()
}

private val stores = WeakHashMap<BackendServer, AuthStore>()
val BackendServer.auth: AuthStore get() = synchronized(stores) { stores.getOrPut(this) { AuthStore() } }

private fun BackendServer.authUrl(id: Long) = url + "fdd/enterprise/$id"

private fun Call.enterpriseForm(enterprise: Enterprise): JsonObject = (server.auth.enterpriseForms[enterprise.id]?.deepCopy() ?: JsonObject()).apply {
    addProperty("enterpriseName", enterprise.name)
    addProperty("authStatus", enterprise.authStatus)
    addProperty("authUrl", server.authUrl(enterprise.id))
}

private fun Call.members(enterprise: Enterprise) = state.accounts.values.filter { it.tenantId == enterprise.id }

/** The enterprise the logged-in account runs; only its admin may change it. */
private fun Call.adminEnterprise(): Enterprise {
    val enterprise = account.tenantId?.let { state.enterprises[it] } ?: throw ApiError(FAILED, "您还未加入企业")
    if (!account.admin) throw ApiError(FAILED, "仅企业管理员可操作")
    return enterprise
}

private fun Call.member(enterprise: Enterprise, userId: String): Account =
    state.accounts[userId.toLongOrNull()]?.takeIf { it.tenantId == enterprise.id } ?: throw ApiError(FAILED, "该员工不在本企业")

private fun staff(a: Account) = mapOf("id" to a.id, "isGrantPay" to a.grantPay, "mobile" to a.mobile, "name" to (a.name ?: a.mobile))

private fun Call.joinApply(id: String): EnterpriseApply = state.enterpriseApplies.firstOrNull { it.id.toString() == id } ?: throw ApiError(NOT_FOUND, "申请不存在")

private fun Call.applyRecord(apply: EnterpriseApply): Map<String, Any?> {
    val user = state.accounts[apply.userId]
    return mapOf(
        "id" to apply.id.toString(), "applyUserName" to (user?.name ?: user?.mobile), "applyUserMobile" to user?.mobile,
        "applyStatus" to if (apply.status == 0) 1 else apply.status, "refuseReson" to server.auth.refuseReasons[apply.id],
        "enterpriseName" to state.enterprises[apply.enterpriseId]?.name
    )
}

private fun Call.searchResponse(enterprise: Enterprise): Map<String, Any?> {
    val pending = state.enterpriseApplies.firstOrNull { it.userId == account.id && it.enterpriseId == enterprise.id && it.status == 0 }
    return mapOf(
        "applyFlag" to (pending != null), "applyId" to pending?.id?.toString(), "authStatus" to enterprise.authStatus,
        "employeesCount" to members(enterprise).size, "enterpriseId" to enterprise.id.toString(), "enterpriseName" to enterprise.name,
        "adminUserName" to members(enterprise).firstOrNull { it.admin }?.let { it.name ?: it.mobile }.orEmpty()
    )
}

/** Saves the enterprise form; it goes (back) to authorization, which goes on at authUrl. */
private fun Call.saveEnterprise(enterprise: Enterprise): Map<String, Any?> {
    val form = body
    enterprise.name = form.need("enterpriseName")
    enterprise.authStatus = 1
    server.auth.enterpriseForms[enterprise.id] = form
    return mapOf("data" to enterpriseForm(enterprise), "authUrl" to server.authUrl(enterprise.id))
}

internal fun BackendServer.authRoutes() {
    get("$RESOURCE/identity") {
        server.auth.identities[account.id]?.deepCopy()?.apply { addProperty("status", account.identityStatus); addProperty("userId", account.id) }
    }
    // Reached after the verification service's check passed: the identity is verified.
    post("$RESOURCE/identity") {
        val identity = body
        identity.need("name")
        if (identity.need("idCard").length != 18) throw ApiError(FAILED, "身份证号长度需为18位")
        server.auth.identities[account.id] = identity
        account.name = identity.str("name")
        // the profile's sex (1 男, 2 女) from the identity's (true 男)
        identity.get("sex")?.takeUnless { it.isJsonNull }?.let { account.sex = if (it.asBoolean) 1 else 2 }
        account.identityStatus = 1
        // the mobile the user verified with
        identity.addProperty("verifiedMobile", account.mobile)
        account.id.toString()
    }
    post("jiashiyun-infra/infra/file/aliOcr/idCardOcr") {
        val url = body.str("url") ?: body.need("image")
        if (body.str("side") == "back") mapOf("idNum" to "", "idCardImg" to url) else mapOf("idNum" to "", "idcardFrontUrl" to url)
    }
    post("jiashiyun-infra/infra/file/huaWeiOcr/businessLicenseOcr") {
        body.str("url") ?: body.need("image")
        emptyMap<String, Any?>()
    }

    post("$RESOURCE/consignor") {
        if (account.tenantId?.let { state.enterprises[it] } != null) throw ApiError(FAILED, "您已加入企业")
        val enterprise = Enterprise(state.nextId(), body.need("enterpriseName"))
        state.enterprises[enterprise.id] = enterprise
        account.tenantId = enterprise.id
        account.admin = true
        saveEnterprise(enterprise)
    }
    put("$RESOURCE/consignor/{id}") {
        val enterprise = adminEnterprise()
        if (enterprise.id.toString() != path("id")) throw ApiError(FAILED, "仅企业管理员可操作")
        saveEnterprise(enterprise)
    }
    get("$RESOURCE/enterprise/{id}") {
        enterpriseForm(state.enterprises[path("id").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "企业不存在"))
    }
    // The e-signature service's authorization page can't be had: this page stands in for it. The
    // enterprise authorizes there, and its authentication goes to the platform's review.
    get("fdd/enterprise/{id}", login = false) {
        val enterprise = state.enterprises[path("id").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "企业不存在")
        val form = if (enterprise.authStatus == 1) "<form method=\"post\"><button type=\"submit\">授权签署</button></form>" else "<p>已授权</p>"
        RawFile("<html><body><h3>企业认证授权</h3><p>${enterprise.name}</p>$form</body></html>".toByteArray(), "text/html;charset=UTF-8")
    }
    post("fdd/enterprise/{id}", login = false) {
        val enterprise = state.enterprises[path("id").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "企业不存在")
        if (enterprise.authStatus == 1) enterprise.authStatus = 2
        RawFile("<html><body>授权成功，等待平台审核</body></html>".toByteArray(), "text/html;charset=UTF-8")
    }

    get("$RESOURCE/consignor/manager") {
        val enterprise = account.tenantId?.let { state.enterprises[it] } ?: throw ApiError(FAILED, "您还未加入企业")
        val members = members(enterprise)
        mapOf(
            "admin" to members.firstOrNull { it.admin }?.let(::staff), "applyCount" to state.enterpriseApplies.count { it.enterpriseId == enterprise.id && it.status == 0 },
            "authStatus" to enterprise.authStatus, "authType" to 1, "enterpriseName" to enterprise.name, "enterpriseId" to enterprise.id.toString(),
            "staffs" to members.filter { !it.admin }.map(::staff)
        )
    }
    put("$RESOURCE/enterprise/{userId}/grant-pay") { member(adminEnterprise(), path("userId")).grantPay = true; true }
    put("$RESOURCE/enterprise/{userId}/grant-pay/cancel") { member(adminEnterprise(), path("userId")).grantPay = false; true }
    delete("$RESOURCE/enterprise/{id}/moving") {
        val enterprise = adminEnterprise()
        if (enterprise.id.toString() != path("id")) throw ApiError(FAILED, "仅企业管理员可操作")
        body.need("reason")
        val staff = member(enterprise, body.need("userId"))
        if (staff.admin) throw ApiError(FAILED, "不能移除管理员")
        staff.tenantId = null
        staff.grantPay = false
        true
    }

    get("$RESOURCE/enterprise/search") {
        val name = needQuery("name")
        state.enterprises.values.firstOrNull { it.name.contains(name) }?.let { searchResponse(it) }
    }
    post("$RESOURCE/enterprise-apply") {
        val enterprise = state.enterprises[body.need("enterpriseId").toLongOrNull()] ?: throw ApiError(NOT_FOUND, "企业不存在")
        if (account.tenantId?.let { state.enterprises[it] } != null) throw ApiError(FAILED, "您已加入企业")
        if (state.enterpriseApplies.any { it.userId == account.id && it.status == 0 }) throw ApiError(FAILED, "您已有待审核的申请")
        EnterpriseApply(state.nextId(), account.id, enterprise.id).also { state.enterpriseApplies += it }.id.toString()
    }
    get("$RESOURCE/enterprise-apply/record") { state.enterpriseApplies.filter { it.userId == account.id }.map { applyRecord(it) } }
    get("$RESOURCE/enterprise-apply/apply-ing") {
        state.enterpriseApplies.firstOrNull { it.userId == account.id && it.status == 0 }?.let { searchResponse(state.enterprises.getValue(it.enterpriseId)) }
    }
    put("$RESOURCE/enterprise-apply/{id}/revoke") {
        val apply = joinApply(path("id"))
        if (apply.userId != account.id || apply.status != 0) throw ApiError(FAILED, "该申请不可撤销")
        apply.status = 4
        true
    }
    get("$RESOURCE/enterprise-apply/enterprise-record") {
        val enterprise = adminEnterprise()
        state.enterpriseApplies.filter { it.enterpriseId == enterprise.id }.map { applyRecord(it) }
    }
    put("$RESOURCE/enterprise-apply/{id}/agree") {
        val apply = joinApply(path("id"))
        if (apply.enterpriseId != adminEnterprise().id || apply.status != 0) throw ApiError(FAILED, "该申请已处理")
        apply.status = 3
        state.accounts[apply.userId]?.tenantId = apply.enterpriseId
        true
    }
    // The body is the bare reason, a JSON string.
    put("$RESOURCE/enterprise-apply/{id}/refuse") {
        val apply = joinApply(path("id"))
        if (apply.enterpriseId != adminEnterprise().id || apply.status != 0) throw ApiError(FAILED, "该申请已处理")
        val reason = json.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() } ?: throw ApiError(BAD_REQUEST, "请填写拒绝原因")
        apply.status = 2
        server.auth.refuseReasons[apply.id] = server.gson.toJson(mapOf("reason" to reason))
        true
    }
}

/** Plays the platform's review of an enterprise's authentication under review: passed (4) or failed (3). */
fun BackendServer.reviewEnterprise(id: Long, passed: Boolean) = synchronized(state) {
    val enterprise = state.enterprises[id]?.takeIf { it.authStatus == 2 } ?: throw IllegalArgumentException("no enterprise $id under review")
    enterprise.authStatus = if (passed) 4 else 3
}
