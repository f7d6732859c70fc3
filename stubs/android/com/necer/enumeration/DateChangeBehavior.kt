package com.necer.enumeration

/** Stand-in for the NCalendar library (com.necer, not served): the members the app calls. */
enum class DateChangeBehavior { INITIALIZE, CLICK }
