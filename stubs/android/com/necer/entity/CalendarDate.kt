package com.necer.entity

/** Stand-in for the NCalendar library (com.necer, not served): the members the app calls. */
class CalendarDate(
    val lunar: Lunar,
    val solarHoliday: String,
    val lunarHoliday: String,
    val solarTerm: String
)

/** lunarOnDrawStr: the lunar day to draw, or the month name on its first day. */
class Lunar(val lunarOnDrawStr: String)
