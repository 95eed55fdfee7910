/*
 * Holds the receiver and warehousing user details as one serializable value, with every field
 * optional.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * Each field defaults to null, so callers must null-check any field before use.
 */
data class Operator(
        val receiverUserId: Int? = null,
        val receiverUserMobile: String? = null,
        val receiverUserName: String? = null,
        val warehousingMobile: String? = null,
        val warehousingName: String? = null,
        val warehousingUserId: Int? = null
) : Serializable
