package cn.selsalia.jsycargoownerclient.bean

/**
 * An uploaded file: the URL to download it and the URL to show it on a page.
 */
data class UploadResponse(val downloadUrl: String = "", val webUrl: String = "")
