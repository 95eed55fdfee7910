package cn.selsalia.jsycargoownerclient.index.bean

/**
 * A home banner: its picture, and where a tap leads.
 */
data class BannerInfo(
    val id: String,
    val title: String,
    val linkUrl: String?,
    val sort: Int?,
    val picture: String
)
