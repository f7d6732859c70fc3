package com.necer.utils

import com.necer.entity.CalendarDate
import com.necer.entity.Lunar
import com.nlf.calendar.Solar
import org.joda.time.LocalDate

/** Stand-in for NCalendar's CalendarUtil: the Chinese calendar work is done by cn.6tail:lunar. */
object CalendarUtil {
    @JvmStatic
    fun getCalendarDate(localDate: LocalDate): CalendarDate {
        val solar = Solar.fromYmd(localDate.year, localDate.monthOfYear, localDate.dayOfMonth)
        val lunar = solar.lunar
        val draw = if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
        return CalendarDate(
            Lunar(draw),
            solar.festivals.firstOrNull() ?: "",
            lunar.festivals.firstOrNull() ?: "",
            lunar.jieQi ?: ""
        )
    }
}
