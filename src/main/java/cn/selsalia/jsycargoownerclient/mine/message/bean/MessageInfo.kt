/*
 * One message as received: content, creation time, optional extra data, and a read flag that is
 * mutable so it can change in place; only createTime has no default.
 */
package cn.selsalia.jsycargoownerclient.mine.message.bean

data class MessageInfo(
        val content: String? = null,//消息内容
        val createTime: String,//时间
        val ext: MessageExt? = null,//扩展数据
        val messageId: String? = null,
        val messageType: String? = null,
        var read: Boolean = false,//是否已读
        val tag: String? = null
) {
    companion object {
        const val MT_060 = "MT_012"//承运商邀请员工
        const val MT_061 = "MT_013"//企业移出员工
        const val MT_073 = "MT_015"//承运商修改订单为自提取货
    }
}
