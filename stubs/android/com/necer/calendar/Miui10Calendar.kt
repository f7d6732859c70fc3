package com.necer.calendar

import android.content.Context
import android.util.AttributeSet

/** Stand-in for the NCalendar library (com.necer, not served): the members the app calls. */
class Miui10Calendar(context: Context, attrs: AttributeSet?) : BaseCalendar(context, attrs)
