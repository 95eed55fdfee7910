package cn.selsalia.jsycargoownerclient.mine.setting.contract.bean

/**
 * 签约
 */
data class Contract(
    val contractUrl: String? = null, // 协议地址
    val expireTime: String? = null, // 到期时间
    val id: String? = null, // 文件id
    val signMainBody: String? = null, // 签约主体
    val signSuccessTime: String? = null, // 签约时间
    val status: Boolean = false, // true 签约成功
)
