/*
 * Turns epoch milliseconds into a formatted local date-time string, and a millisecond gap into
 * whole minutes with a 分钟 suffix.
 */
package com.obneren.libcommon.utils

import java.text.SimpleDateFormat

object DateUtil {
    private const val A_MINUTE = 60 * 1000

    fun longToDateString(timeMillisecond: Long): String {
        // A value of 0 returns an empty string instead of the 1970 epoch date.
        if (0L == timeMillisecond) {
            return ""
        }
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeMillisecond)
    }


    fun calculateTime(timeGap: Long): String {
        return if (timeGap < A_MINUTE) {
            "0分钟"
        } else {
            // Integer division truncates, so 119999 ms gives "1分钟"; negative gaps take the first
            // branch and give "0分钟".
            val minute = (timeGap / A_MINUTE).toInt()
            "${minute}分钟"
        }
    }
}
