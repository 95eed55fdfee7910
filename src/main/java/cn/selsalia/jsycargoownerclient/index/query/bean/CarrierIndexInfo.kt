package cn.selsalia.jsycargoownerclient.index.query.bean

import java.io.Serializable

/**
 *@Description 承运商详细信息实体类
 */
data class CarrierIndexInfo (
    val address:String? = null,                  // 地址
    val businessContact:String? = null,          // 商务联系
    val carrierId:String? = null,                // 承运商id
    val carrierName:String? = null,              // 承运商名称
    val commentCount:Int? = null,                // 评论数量
    val doorHeadPhoto:List<String>? = null,      // 门头照片
    val enterpriseProfile:String? = null,        // 企业简介
    val type:Int? = null,                        // 类型
    val enterpriseQualification:List<String>? = null,   // 企业资质
    val labels:List<Label>? = null,              // 标签
    val like:Boolean? = null,                    // 是否喜欢
    val logo:String? = null,                     // logo
    val lat:String? = null,                      // 纬度
    val lon:String? = null,                      // 经度
    val smsVolumeCount:Int? = null,              // 短信量
    val telephone:String? = null,                // 电话
    val txt:String? = null,
    val transactionCount:Int? = null,            // 交易数量
    val viewsCount:Int? = null,                  // 浏览量
    val encryptionTelephone:String? = null       // 加密电话
) :Serializable
