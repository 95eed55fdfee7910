package cn.selsalia.jsycargoownerclient.order.exception.bean

import cn.selsalia.jsycargoownerclient.order.bean.Picture

/**
 * 异常订单实体类
 */
data class AbnormalInfo(
        //异常内容
        var content: String? = null,
        //异常订单id
        val id: Int? = null,
        //处理结果
        val newProcessingContent: String? = null,
        //处理信息
        val newProcessingTime: String? = null,
        //处理人id
        val newProcessingUserId: String? = null,
        //处理人手机号
        val newProcessingUserMobile: String? = null,
        //处理人姓名
        val newProcessingUserName: String? = null,
        //订单编号
        val number: String? = null,
        //订单id
        var orderId: String? = null,
        //订单编号
        val orderNumber: String? = null,
        //提交的图片地址
        var pictures: List<Picture>? = null,
        //异常处理记录
        val processingRecord: List<ProcessRecordInfo>? = null,
        //异常来源 1 货主  2 收货人  3 司机
        val source: Int? = null,
        //处理类型
        val status: Int? = null,
        //提交人id
        val submitterId: Int? = null,
        //提交人手机号
        val submitterMobile: String? = null,
        //提交人姓名
        val submitterName: String? = null,
        //异常提交时间
        val submitterTime: String? = null
)
