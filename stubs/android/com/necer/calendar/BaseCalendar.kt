package com.necer.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import com.necer.painter.CalendarAdapter
import org.joda.time.LocalDate

/**
 * Stand-in for NCalendar's month calendar: shows the month of the selected date (today at first)
 * as week rows starting on Sunday, each cell drawn by the adapter. The rows always hold at least one
 * day of the month before and one of the month after. Tapping a day selects it (a day of another
 * month turns to that month) and tells the listener.
 */
open class BaseCalendar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var adapter: CalendarAdapter? = null
    private var listener: OnCalendarChangedListener? = null
    private var selected: LocalDate = LocalDate.now()

    init {
        orientation = VERTICAL
    }

    fun setCalendarAdapter(adapter: CalendarAdapter) {
        this.adapter = adapter
        draw()
    }

    /** The listener is told of the month shown now, then of each change. */
    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener) {
        this.listener = listener
        notifyChanged(DateChangeBehavior.INITIALIZE)
    }

    private fun select(date: LocalDate) {
        selected = date
        draw()
        notifyChanged(DateChangeBehavior.CLICK)
    }

    private fun notifyChanged(behavior: DateChangeBehavior) {
        listener?.onCalendarChange(this, selected.year, selected.monthOfYear, selected, behavior)
    }

    private fun draw() {
        val adapter = adapter ?: return
        removeAllViews()
        val first = selected.withDayOfMonth(1)
        val next = first.plusMonths(1)
        val today = LocalDate.now()
        // From the Sunday on or before the last day of the month before.
        var day = first.minusDays(1).let { it.minusDays(it.dayOfWeek % 7) }
        while (!day.isAfter(next)) {
            val row = LinearLayout(context)
            repeat(7) {
                val date = day
                val cell = adapter.getCalendarItemView(context)
                val checked = mutableListOf(selected)
                when {
                    date.monthOfYear != first.monthOfYear -> adapter.onBindLastOrNextMonthView(cell, date, checked)
                    date == today -> adapter.onBindToadyView(cell, date, checked)
                    else -> adapter.onBindCurrentMonthOrWeekView(cell, date, checked)
                }
                cell.setOnClickListener { select(date) }
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day = day.plusDays(1)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
