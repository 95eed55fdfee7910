package cn.selsalia.jsycargoownerclient.index.bean

/**
 * A correction reported on a line or a company: what it is about, the problem type and the text.
 */
data class CorrectProReqBody(
    val resourceId: String,
    val resourceName: String,
    val type: Int,
    val problemType: String,
    val content: String
)
