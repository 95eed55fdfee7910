package cn.selsalia.jsycargoownerclient.mine.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A tile of the "mine" tab: its title, its icon and whether it shows the unread dot.
 */
data class CenterServiceItem(@StringRes val title: Int, @DrawableRes val image: Int) {
    var hasMsg: Boolean = false
}
