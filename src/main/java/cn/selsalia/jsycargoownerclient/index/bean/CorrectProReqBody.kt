package cn.selsalia.jsycargoownerclient.index.bean

/**
 * A correction reported on a resource (a line, company or park).
 */
data class CorrectProReqBody(
    val resourceId: String,
    val resourceName: String,
    val type: Int,
    val problemType: String,
    val content: String
)
