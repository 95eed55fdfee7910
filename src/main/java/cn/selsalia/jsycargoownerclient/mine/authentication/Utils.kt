/*
 * Formats two dates as one validity range, both with the same yyyy-MM-dd pattern in the default
 * locale.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import java.text.SimpleDateFormat
import java.util.Date

object Utils {
    /** An ID card's validity period, "yyyy-MM-dd至yyyy-MM-dd". */
    fun getDate(begin: Date, end: Date): String =
        SimpleDateFormat("yyyy-MM-dd").let { "${it.format(begin)}至${it.format(end)}" }
}
