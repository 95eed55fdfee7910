package cn.selsalia.jsycargoownerclient.mine.authentication.bean

/**
 * What OCR reads from an ID card: the front gives name and number, the back the validity.
 */
data class IdCardInfo(
    val name: String? = null,
    val number: String? = null,
    val valid_from: String? = null,
    val valid_to: String? = null
)
