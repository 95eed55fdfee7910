package cn.selsalia.jsycargoownerclient.bean

import androidx.annotation.DrawableRes

/**
 * A tab's icon and text.
 */
data class TabItem(@DrawableRes val imgId: Int = 0, val text: String = "")
