package cn.selsalia.baselibrary.view

import android.content.Context

/** The radius, in px, of the dot that stands for an entered digit: 5dp. */
fun circleRadius(context: Context): Int = (5 * context.resources.displayMetrics.density + 0.5f).toInt()
