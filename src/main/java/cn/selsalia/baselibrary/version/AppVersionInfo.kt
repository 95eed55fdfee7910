package cn.selsalia.baselibrary.version

import java.io.Serializable

/**
 * The latest release: its version code as text, where to download it, what changed, and whether
 * the user must update.
 */
data class AppVersionInfo(
    val version: String = "0",
    val downloadUrl: String? = null,
    val content: String? = null,
    val forceUpdate: Boolean = false
) : Serializable
