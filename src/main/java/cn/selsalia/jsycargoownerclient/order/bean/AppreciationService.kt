package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * 增值服务
 */
data class AppreciationService(

    var autograph: Boolean = true, // 是否需要签名
    var cargoValues: Int? = null, // 货物价值
    var copyIdCard: Boolean = false, // 是否需要复印身份证件
    var freightInsurance: Boolean = true, // 是否需要货运保险
    var loadingService: Boolean = false, // 是否需要上门装货
    var paperReceipt: Boolean = true, // 是否需要纸质回单
    var registerIdNumber: Boolean = true, // 是否需要登记身份证号码
    var seal: Boolean = false, // 是否需要印章
    var unloadingService: Boolean = false,// 是否需要卸货
    var otherReceipt: Boolean = true, // 是否需要其他回单
    var otherReceiptContent: String? = null // 其他回单内容

): Serializable
