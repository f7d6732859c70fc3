package com.necer.painter

import android.content.Context
import android.view.View
import org.joda.time.LocalDate

/** Stand-in for the NCalendar library (com.necer, not served): the members the app calls. */
abstract class CalendarAdapter {
    abstract fun getCalendarItemView(context: Context): View

    abstract fun onBindToadyView(calendarItemView: View?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>)

    abstract fun onBindCurrentMonthOrWeekView(calendarItemView: View?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>)

    abstract fun onBindLastOrNextMonthView(calendarItemView: View?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>)
}
