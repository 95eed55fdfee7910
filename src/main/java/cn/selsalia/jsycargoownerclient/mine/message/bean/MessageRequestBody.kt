/*
 * Paging parameters for a message list request: page number and page size.
 */
package cn.selsalia.jsycargoownerclient.mine.message.bean

data class MessageRequestBody(
        val pageNo: Int,//分页-页码
        val pageSize: Int//分页-每页记录数
)
