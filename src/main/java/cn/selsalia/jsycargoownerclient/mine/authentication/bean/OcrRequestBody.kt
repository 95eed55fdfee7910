package cn.selsalia.jsycargoownerclient.mine.authentication.bean

/**
 * An OCR request for the picture at url (or in image); side is "front" or "back" for an ID card.
 */
data class OcrRequestBody(
    var side: String = "",
    var return_verification: Boolean = false,
    var return_text_location: Boolean = false,
    var detect_direction: Boolean = false,
    var image: String? = null,
    var url: String? = null
)
