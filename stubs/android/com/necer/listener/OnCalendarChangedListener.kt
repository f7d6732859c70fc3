package com.necer.listener

import com.necer.calendar.BaseCalendar
import com.necer.enumeration.DateChangeBehavior
import org.joda.time.LocalDate

/** Stand-in for the NCalendar library (com.necer, not served): the members the app calls. */
fun interface OnCalendarChangedListener {
    fun onCalendarChange(
        baseCalendar: BaseCalendar, year: Int, month: Int, localDate: LocalDate?,
        dateChangeBehavior: DateChangeBehavior
    )
}
