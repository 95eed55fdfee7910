// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize.utils): dp and sp to pixels.
package me.jessyan.autosize.utils

import android.content.Context
import me.jessyan.autosize.AutoSizeConfig

object AutoSizeUtils {

    @JvmStatic
    fun dp2px(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, value: Float): Int {
        val metrics = context.resources.displayMetrics
        val scale = if (AutoSizeConfig.getInstance().isExcludeFontScale) metrics.density else metrics.scaledDensity
        return (value * scale + 0.5f).toInt()
    }
}
