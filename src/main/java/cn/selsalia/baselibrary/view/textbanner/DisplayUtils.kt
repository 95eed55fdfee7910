/*
 * Converts sp to whole pixels with the scaled density, adding 0.5 so the cast rounds to the
 * nearest pixel. For example, 14sp at 2.0 gives 28.
 */
package cn.selsalia.baselibrary.view.textbanner

import android.content.Context

object DisplayUtils {

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
