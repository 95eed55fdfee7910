/*
 * Holds one user's identity-verification record with optional fields, each nullable and defaulting
 * to null, so an empty record can be built with no arguments. Serializable lets the whole record
 * be passed as one object.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use all 21 properties, so changing a var field after
 * storing the object in a hash set alters its hash.
 */
data class UserIdentityBean(
    var address: String? = null,
    val avatar: String? = null,
    var cardEndDate: String?  = null,
    var cardStartDate: String?  = null,
    var id: Int? = null,
    var idCard: String?  = null,
    var idCardBackUrl: String? = null,
    var idCardFrontUrl: String? = null,
    var issuingAuthority: String?  = null,
    var mobile: String?  = null,
    var name: String?  = null,
    var sex: Boolean? = null,
    val status: Int? = null,
    val type: Int? = null,
    val userId: Int? = null,
    val verifiedMobile: String? = null,
    var verifiedWay: String? = null,
    var nation: Int? = null,
    var startTime: String? = null,
    var expiryTime: String? = null,
    var effectTime: String? = null
):Serializable
