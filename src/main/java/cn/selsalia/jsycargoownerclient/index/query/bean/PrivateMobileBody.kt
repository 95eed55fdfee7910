/*
 * Pairs a carrier ID with an encrypted phone value; both are mutable and default to null.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

data class PrivateMobileBody(
        var carrierId: String? = null,
        var encryptionPhone: String? = null
)
