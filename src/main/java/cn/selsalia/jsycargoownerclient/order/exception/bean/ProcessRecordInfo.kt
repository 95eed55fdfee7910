package cn.selsalia.jsycargoownerclient.order.exception.bean

/**
 * 异常订单处理记录
 */
data class ProcessRecordInfo(
        //提交信息
        val content: String?,
        //处理内容
        val processingContent: String?,
        //处理信息
        val processingTime: String?,
        //处理人手机号
        val processingUserMobile: String?,
        //处理人姓名
        val processingUserName: String?,
        //异常来源 1 货主  2 收货人  3 司机
        val source: Int?,
        //状态 1 待核查  2 已完成 3 继续作业 4 取消运单
        val status: Int?,
        //提交人手机号
        val submitterMobile: String?,
        //提交人姓名
        val submitterName: String?,
        //异常提交时间
        val submitterTime: String?
)
