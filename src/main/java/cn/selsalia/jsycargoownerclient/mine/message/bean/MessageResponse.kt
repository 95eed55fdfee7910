/*
 * One page of messages with the total count; both may be null.
 */
package cn.selsalia.jsycargoownerclient.mine.message.bean

data class MessageResponse(
        val list: MutableList<MessageInfo>? = null,
        val total: Int? = null
)
