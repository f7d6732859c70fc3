/*
 * Draws each calendar cell with its day number, a lunar date that a holiday or solar term can
 * replace, a rest or work badge from the holiday list passed in, and a background for selected
 * days and today. getCalendarItemView inflates each cell and keeps the context that every later
 * bind uses to look up colours. The bind callbacks run the same helpers in a fixed order, so later
 * steps overwrite the text and colours that earlier steps set.
 */
package com.belroto.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.necer.utils.CalendarUtil
import com.belroto.weather.R
import com.belroto.weather.bean.HolidayBean
import com.belroto.weather.utils.CommonUtils
import org.joda.time.LocalDate

class CalendarAdapter(private val holidayBeanList: ArrayList<HolidayBean>) : com.necer.painter.CalendarAdapter() {


    /**
     * Assigned only in getCalendarItemView, so a bind that ran before any cell was inflated would
     * throw UninitializedPropertyAccessException on the first colour lookup.
     */
    private lateinit var context: Context

    override fun getCalendarItemView(context: Context): View {
        this.context = context
        return LayoutInflater.from(context).inflate(R.layout.adapter_calendar, null)
    }

    /**
     * setHoliday runs after setLunar so a holiday name replaces the lunar text and colour, and
     * setSelectDay runs last so today's white text beats weekend or holiday colours. Alpha goes
     * back to 1 because only onBindLastOrNextMonthView lowers it.
     */
    override fun onBindToadyView(calendarItemView: View?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>) {
        val clContent = calendarItemView?.findViewById<View?>(R.id.cl_date)
        val tvSolarDay = calendarItemView?.findViewById<TextView?>(R.id.tv_day)
        val tvLunarDay = calendarItemView?.findViewById<TextView?>(R.id.tv_lunar_day)
        val tvWorkStatus = calendarItemView?.findViewById<TextView?>(R.id.tv_work_status)

        setSolar(tvSolarDay, localDate)
        setLunar(tvLunarDay, localDate)
        setHoliday(tvLunarDay, tvWorkStatus, localDate)
        setSelectDay(clContent, tvLunarDay, tvSolarDay, localDate, totalCheckedDateList)
        clContent?.alpha = 1f
    }

    override fun onBindCurrentMonthOrWeekView(calendarItemView: View?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>) {
        val clContent = calendarItemView?.findViewById<View?>(R.id.cl_date)
        val tvSolarDay = calendarItemView?.findViewById<TextView?>(R.id.tv_day)
        val tvLunarDay = calendarItemView?.findViewById<TextView?>(R.id.tv_lunar_day)
        val tvWorkStatus = calendarItemView?.findViewById<TextView?>(R.id.tv_work_status)

        setSolar(tvSolarDay, localDate)
        setLunar(tvLunarDay, localDate)
        setHoliday(tvLunarDay, tvWorkStatus, localDate)
        setSelectDay(clContent, tvLunarDay, tvSolarDay, localDate, totalCheckedDateList)
        clContent?.alpha = 1f
    }

    /**
     * Days from neighbouring months skip selection and today styling: the background is always the
     * plain one and the cell is drawn at 40% opacity.
     */
    override fun onBindLastOrNextMonthView(calendarItemView: View?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>) {
        val clContent = calendarItemView?.findViewById<View?>(R.id.cl_date)
        val tvSolarDay = calendarItemView?.findViewById<TextView?>(R.id.tv_day)
        val tvLunarDay = calendarItemView?.findViewById<TextView?>(R.id.tv_lunar_day)
        val tvWorkStatus = calendarItemView?.findViewById<TextView?>(R.id.tv_work_status)

        setSolar(tvSolarDay, localDate)
        setLunar(tvLunarDay, localDate)
        setHoliday(tvLunarDay, tvWorkStatus, localDate)
        clContent?.setBackgroundResource(R.drawable.bg_calendar_line_white)
        clContent?.alpha = 0.4f
    }

    /**
     * A checked date gets the red border and any other date the plain background; today then
     * overrides either with the filled red background and white text.
     */
    private fun setSelectDay(clContent: View?, tvLunarDay: TextView?, tvSolarDay: TextView?, localDate: LocalDate, totalCheckedDateList: MutableList<LocalDate>) {
        if (totalCheckedDateList.contains(localDate)) {
            clContent?.setBackgroundResource(R.drawable.bg_red_border_conner6)
        } else {
            clContent?.setBackgroundResource(R.drawable.bg_calendar_line_white)
        }
        // Month and day are zero-padded to build a yyyy-MM-dd key, e.g. month 3 and day 5 become
        // "03" and "05" while 12 stays "12"; CommonUtils.getCurrDayString must return that same
        // form or today is never matched.
        val month = if (localDate.monthOfYear > 9) {
            "${localDate.monthOfYear}"
        } else {
            "0" + (localDate.monthOfYear)
        }

        val day = if (localDate.dayOfMonth > 9) {
            "${localDate.dayOfMonth}"
        } else {
            "0" + (localDate.dayOfMonth)
        }
        if (CommonUtils.getCurrDayString() == "${localDate.year}-$month-$day") {
            clContent?.setBackgroundResource(R.drawable.bg_red_conner6)
            tvSolarDay?.setTextColor(context.resources.getColor(R.color.white))
            tvLunarDay?.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    /**根据日期获取节假日*/
    private fun setHoliday(tvLunarDay: TextView?, tvWorkStatus: TextView?, localDate: LocalDate?) {
        if (localDate == null) return
        val calendar = CalendarUtil.getCalendarDate(localDate)
        // The first non-empty value wins: solar holiday, then lunar holiday, then solar term; with
        // none of them the lunar text set by setLunar stays.
        val holiday = when {
            !calendar.solarHoliday.isNullOrEmpty() -> calendar.solarHoliday
            !calendar.lunarHoliday.isNullOrEmpty() -> calendar.lunarHoliday
            !calendar.solarTerm.isNullOrEmpty() -> calendar.solarTerm
            else -> ""
        }
        if (holiday.isNotEmpty()) {
            tvLunarDay?.text = holiday
            tvLunarDay?.setTextColor(ContextCompat.getColor(context, R.color.color_d00e12))
        }

        // Every matching entry is applied in list order, so with duplicate dates the last one
        // wins. State 0 shows 休 in green; any other state shows 班. A reused cell starts hidden.
        tvWorkStatus?.visibility = View.GONE
        for (i in holidayBeanList.indices) {
            // Joda's LocalDate.toString gives the ISO yyyy-MM-dd form, so each HolidayBean.holiday
            // must use exactly that form to match.
            if (localDate.toString() == holidayBeanList[i].holiday) {
                tvWorkStatus?.visibility = View.VISIBLE
                if (holidayBeanList[i].state == 0) {
                    tvWorkStatus?.text = "休"
                    tvWorkStatus?.setTextColor(context.resources.getColor(R.color.color_2ea857))
                } else {
                    tvWorkStatus?.text = "班"
                    tvWorkStatus?.setTextColor(context.resources.getColor(R.color.color_333333))
                }
            }
        }
    }

    private fun setSolar(tvSolarDay: TextView?, localDate: LocalDate?) {
        if (localDate == null) return
        // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so 6 and 7 below are Saturday
        // and Sunday and get red numbers.
        tvSolarDay?.text = "${localDate.dayOfMonth}"
        //是否是周六或周日
        if (localDate.dayOfWeek == 6 || localDate.dayOfWeek == 7) {
            tvSolarDay?.setTextColor(ContextCompat.getColor(context, R.color.color_d00e12))
        } else {
            tvSolarDay?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }
    }

    /**设置农历*/
    private fun setLunar(tvLunarDay: TextView?, localDate: LocalDate?) {
        if (localDate == null) return
        val calendar = CalendarUtil.getCalendarDate(localDate)
        // setHoliday and setSelectDay may later replace this text or its colour.
        tvLunarDay?.text = calendar.lunar.lunarOnDrawStr
        //是否是周六或周日
        if (localDate.dayOfWeek == 6 || localDate.dayOfWeek == 7) {
            tvLunarDay?.setTextColor(ContextCompat.getColor(context, R.color.color_d00e12))
        } else {
            tvLunarDay?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }
}
