/*
 * Converts dp to pixels and reformats compact date strings for display, returning an empty string
 * when a date cannot be parsed.
 */
package com.belroto.weather.utils

import android.annotation.SuppressLint
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

object CommonUtils {
    fun dp2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (dipValue * scale + 0.5f).toInt()
    }

    fun dayToDay(day: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyyMMdd")
            // Input that does not match yyyyMMdd makes parse throw, and the catch turns that into
            // an empty string.
            val date = sdf.parse(day)
            SimpleDateFormat("MM/dd").format(date)
        } catch (e: Exception) {
            ""
        }

    }

    fun dayToDay2(day: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyyMMdd")
            val date = sdf.parse(day)
            SimpleDateFormat("MM月dd日").format(date)
        } catch (e: Exception) {
            ""
        }

    }

    fun dayToTime(day: String): String {
        return try {
            // Only the hour of a yyyyMMddHHmm value is kept, as two digits.
            val sdf = SimpleDateFormat("yyyyMMddHHmm")
            val date = sdf.parse(day)
            SimpleDateFormat("HH").format(date)
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * 获取当前日期"yyyy-MM-dd"
     */
    @SuppressLint("SimpleDateFormat")
    fun getCurrDayString(): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }
}
