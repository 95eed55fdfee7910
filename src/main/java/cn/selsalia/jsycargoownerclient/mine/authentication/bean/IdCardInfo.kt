package cn.selsalia.jsycargoownerclient.mine.authentication.bean

/**
 * What OCR read from an ID card: the front's number, name, ethnicity and address, the back's
 * authority and validity, and the pictures.
 */
data class IdCardInfo(
    val idNum: String = "",
    val number: String? = null,
    val name: String? = null,
    val ethnicity: String? = null,
    val address: String? = null,
    val date: String? = null,
    val expiryDate: String? = null,
    val valid_to: String? = null,
    val termOfValidity: String? = null,
    val issuingAuthority: String? = null,
    val authority: String? = null,
    val idcardFrontUrl: String? = null,
    val idCardImg: String? = null
)
