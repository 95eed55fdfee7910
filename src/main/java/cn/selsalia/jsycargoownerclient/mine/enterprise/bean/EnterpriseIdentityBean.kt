package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

import java.io.Serializable

/**
 * 企业信息
 */
data class EnterpriseIdentityBean(
    var accountName: String? = null,//银行开户人名称
    var enterpriseAddress: String? = null,//经营地址 
    var agentIdCard: String? = null,//代办人身份证号 
    var agentIdCardBack: String? = null,//代办人身份证背面照  
    var agentIdCardFront: String? = null,//代办人身份证正面照  
    var agentIdCardValidDate: String? = null,//代办人身份证有效期  
    var agentAddress: String? = null,//代办人地址
    var agentName: String? = null,//代办人姓名 
    var agentTelephone: String? = null,//代办人联系电话  
    var bankAccount: String? = null,//开户行账户  
    var bankName: String? = null,//开户行全称  
    var bankSubbranch: Boolean = false,//是否有支行  
    var businessLicenseUrl: String? = null,//营业执照  
    var businessLicenseValidDate: String? = null,//营业执照有效期  
    var businessNature: String? = null,//企业经营性质  
    var classification: Int = 2,//界别  
    var enterpriseName: String? = null,//企业名称  
    var legalPersonIdCard: String? = null,//法人身份证号  
    var legalPersonIdCardBack: String? = null,//法人身份证背面照  
    var legalPersonIdCardFront: String? = null,//法人身份证正面照  
    var legalPersonIdCardValidDate: String? = null,//法人身份证有效期  
    var legalPersonName: String? = null,//法人姓名  
    var legalPersonPhone: String? = null,//法人电话  
    var logo: String? = null,//企业logo  
    var roadTransportPermitLicense: String? = null,//道路运营许可证  
    var socialCreditCode: String? = null,//社会统一信用号  
    var telephone: String? = null,//企业电话  
    var type: Int? = null,//企业类型
    var authUrl: String? = null,//认证图片
    val authStatus: Int? = null//认证状态
) : Serializable
