package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

/**
 * 联系方式
 */
data class ContactItem(
    val contact: String? = null,
    val encryptionPhone: String? = null,
    val fullAddress: String? = null,
    val location: GepPoint,
    val phone: String? = null
) : Serializable
