/*
 * Optional extra data attached to a message; every field is nullable and defaults to null.
 */
package cn.selsalia.jsycargoownerclient.mine.message.bean

data class MessageExt(
        val id: String? = null,
        val orderNumber: String? = null,
        val OrdersTypeEnum: String? = null,
        val type: Int? = null,
        val status: Int? = null,

        val reason: String? = null,
        val rejectReason: String? = null
)
