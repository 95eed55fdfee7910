/*
 * Formats a pickup window from two "date time" strings, showing the start date followed by either
 * a fixed any-time label or the start and end times.
 */
package cn.selsalia.jsycargoownerclient.utils

import cn.selsalia.jsycargoownerclient.order.bean.EXPECT_END_TIME
import cn.selsalia.jsycargoownerclient.order.bean.EXPECT_START_TIME

object OrderUtil {

    fun getExpectedPickupTime(expectedStartPickupTime:String?,expectedEndPickupTime:String?):String {
        // Each non-null input must contain a space, or get(1) throws; a null input yields an empty
        // part.
        val startTime = expectedStartPickupTime?.split(" ")?.get(1)?:""
        val endTime = expectedEndPickupTime?.split(" ")?.get(1)?:""
        val date = expectedStartPickupTime?.split(" ")?.get(0)?:""
        val sb = StringBuilder()
        // When the constants do not match, "D 08:00" and "D 18:00" give "D 08:00~18:00"; the end
        // date is never used.
        if (startTime.contains(EXPECT_START_TIME) && endTime.contains(EXPECT_END_TIME)){
            sb.append(date)
            sb.append(" 随时可以")
        }else {
            sb.append(date)
            sb.append(" ")
            sb.append(startTime)
            sb.append("~")
            sb.append(endTime)
        }
        return sb.toString()
    }
}
