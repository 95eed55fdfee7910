package cn.selsalia.jsycargoownerclient.mine.enterprise.bean

/**
 * What OCR read from a business licence.
 */
data class BusinessLicenseInfo(
    val name: String? = null,
    val registration_number: String? = null,
    val address: String? = null,
    val legal_representative: String? = null,
    val business_term: String? = null
)
