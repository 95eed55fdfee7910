package cn.selsalia.jsycargoownerclient.mine.authentication.bean

/**
 * The OCR request: the picture by its uploaded url (or image), and for an ID card its side
 * ("front" or "back").
 */
data class OcrRequestBody(
    var side: String = "",
    var return_text_location: Boolean = false,
    var return_verification: Boolean = false,
    var detect_direction: Boolean = false,
    var image: String? = null,
    var url: String? = null
)
