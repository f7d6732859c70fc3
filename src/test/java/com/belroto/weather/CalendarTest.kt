/*
 * Drives the main screen's calendar tab under Robolectric and checks what its month grid shows:
 * day numbers, lunar labels, faded days from neighbouring months, weekend and festival colours,
 * the today and selection backgrounds, holiday rest and work marks, moving months by tapping a
 * spill-over day, and a feed ad under the grid. Each test builds MainActivity and opens the tab
 * through calendarTab. It then reads cells through cells, which pairs the grid's views with dates
 * counted from the Sunday before the month. Two tests fix Joda's clock to a chosen date, and
 * realClock restores the system clock after every test.
 */
package com.belroto.weather

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.adapter.CalendarAdapter
import com.belroto.weather.bean.HolidayBean
import com.necer.calendar.Miui10Calendar
import com.nlf.calendar.Solar
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CalendarTest : AppTest() {

    /**
     * Joda's fixed clock is global, so without this reset a date fixed by one test would carry
     * into every later test in the same process.
     */
    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * The tab's fragment comes up through the main looper rather than during the click, so the
     * calendar view is waited for before it is returned.
     */
    private fun calendarTab(main: MainActivity): Miui10Calendar {
        main.findViewById<View>(R.id.ll_calendar).performClick()
        waitFor("the calendar") { main.findViewById<View>(R.id.miui10Calendar) != null }
        return main.findViewById(R.id.miui10Calendar)
    }

    private fun title(main: MainActivity) = main.findViewById<TextView>(R.id.tv_data).text.toString()

    /** The cells of the shown grid with their dates, from the last Sunday before the month on. */
    private fun cells(calendar: Miui10Calendar, month: LocalDate): List<Pair<LocalDate, View>> {
        // Example: for October 2025 the day before the 1st is Tuesday 30 September (Joda day 2),
        // so the grid starts two days earlier on Sunday 28 September. A Saturday before the month
        // gives day 6, so a month that starts on Sunday gets a whole first row from the month
        // before.
        val before = month.withDayOfMonth(1).minusDays(1)
        val start = before.minusDays(before.dayOfWeek % 7)
        // Rows are flattened in order, so index i counts days from start; this holds only while
        // every child of the calendar is a row whose children are day cells in date order.
        val views = (0 until calendar.childCount).flatMap { row ->
            (calendar.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        }
        return views.mapIndexed { i, view -> start.plusDays(i) to view }
    }

    /**
     * The resource id the date frame's background was created from tells today, the selection and
     * plain days apart.
     */
    private fun background(cell: View) = shadowOf(cell.findViewById<View>(R.id.cl_date).background).createdFromResId

    /**
     * Expected lunar label, in the same order of precedence: a solar festival, then a lunar
     * festival, then a solar term, then the lunar month name plus 月 on a lunar first day,
     * otherwise the lunar day in Chinese.
     */
    private fun lunarText(date: LocalDate): String {
        val solar = Solar.fromYmd(date.year, date.monthOfYear, date.dayOfMonth)
        val lunar = solar.lunar
        return solar.festivals.firstOrNull() ?: lunar.festivals.firstOrNull() ?: lunar.jieQi.takeIf { it.isNotEmpty() }
            ?: if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
    }

    @Test
    fun theTabShowsThisMonthWithLunarDatesTodayAndTheSelection() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calendar = calendarTab(main)
        val today = LocalDate.now()
        assertEquals("${today.year}年${today.monthOfYear}月", title(main))
        val cells = cells(calendar, today)
        for ((date, cell) in cells) {
            assertEquals("${date.dayOfMonth}", text(cell, R.id.tv_day))
            assertEquals(lunarText(date), text(cell, R.id.tv_lunar_day))
            // Days spilled in from the neighbouring months are drawn at 0.4 alpha, and days of the
            // shown month at full alpha.
            val inMonth = date.monthOfYear == today.monthOfYear
            assertEquals(if (inMonth) 1f else 0.4f, cell.findViewById<View>(R.id.cl_date).alpha)
            // Today is white on red and is checked after the loop; colours of spill-over days are
            // not checked.
            if (inMonth && date != today) {
                // Joda numbers Monday 1 through Sunday 7, so 6 and 7 are the weekend days that
                // take the red day colour.
                val weekend = date.dayOfWeek >= 6
                assertEquals(main.getColor(if (weekend) R.color.color_d00e12 else R.color.color_333333),
                    cell.findViewById<TextView>(R.id.tv_day).currentTextColor)
                // A label that differs from the plain lunar day is a festival or solar term, and
                // only those must be red.
                if (lunarText(date) != lunarDay(date)) {
                    assertEquals(main.getColor(R.color.color_d00e12), cell.findViewById<TextView>(R.id.tv_lunar_day).currentTextColor)
                }
            }
        }
        val todayCell = cells.single { it.first == today }.second
        assertEquals(R.drawable.bg_red_conner6, background(todayCell))
        assertEquals(main.getColor(R.color.white), todayCell.findViewById<TextView>(R.id.tv_day).currentTextColor)

        // Any month has an in-month day other than today, so first always finds one.
        val other = cells.first { it.first.monthOfYear == today.monthOfYear && it.first != today }
        other.second.performClick()
        // Cells are read again after the click, so the red border is checked on the views as they
        // are now.
        assertEquals(R.drawable.bg_red_border_conner6, background(cells(calendar, today).single { it.first == other.first }.second))
    }

    /**
     * The plain lunar label with festivals and terms left out, used only to spot special labels.
     */
    private fun lunarDay(date: LocalDate): String {
        val lunar = Solar.fromYmd(date.year, date.monthOfYear, date.dayOfMonth).lunar
        return if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
    }

    @Test
    fun holidaysAreMarkedRestOrWork() {
        // The clock is fixed inside October 2025 so the grid opens on that month and the dates
        // checked below lie in it.
        DateTimeUtils.setCurrentMillisFixed(LocalDate(2025, 10, 15).toDateTimeAtStartOfDay().millis)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cells = cells(calendarTab(main), LocalDate(2025, 10, 1)).toMap()
        val rest = cells.getValue(LocalDate(2025, 10, 1)).findViewById<TextView>(R.id.tv_work_status)
        assertEquals(View.VISIBLE, rest.visibility)
        assertEquals("休", rest.text.toString())
        assertEquals(main.getColor(R.color.color_2ea857), rest.currentTextColor)
        // 28 September lies in October's first row, so a spill-over day can carry a work mark too.
        val work = cells.getValue(LocalDate(2025, 9, 28)).findViewById<TextView>(R.id.tv_work_status)
        assertEquals("班", work.text.toString())
        assertEquals(View.GONE, cells.getValue(LocalDate(2025, 10, 15)).findViewById<View>(R.id.tv_work_status).visibility)
        // A cell drawn again for a day that is no holiday loses its mark.
        CalendarAdapter(arrayListOf(HolidayBean("2025-10-01", 0))).run {
            getCalendarItemView(main)
            // The real cell of 1 October is bound as 16 October through an adapter whose only
            // holiday entry is 1 October, so the bound day has no entry.
            onBindCurrentMonthOrWeekView(cells.getValue(LocalDate(2025, 10, 1)), LocalDate(2025, 10, 16), mutableListOf())
        }
        assertEquals(View.GONE, rest.visibility)
    }

    @Test
    fun choosingADayOfAnotherMonthMovesTheCalendarThere() {
        // November 2026 begins on a Sunday and October ends on a Saturday.
        DateTimeUtils.setCurrentMillisFixed(LocalDate(2026, 11, 17).toDateTimeAtStartOfDay().millis)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calendar = calendarTab(main)
        assertEquals("2026年11月", title(main))
        // 31 October is in November's first row because November starts on a Sunday; tapping it
        // turns the calendar back one month.
        cells(calendar, LocalDate(2026, 11, 1)).single { it.first == LocalDate(2026, 10, 31) }.second.performClick()
        assertEquals("2026年10月", title(main))
        // 1 November in turn shows after 31 October, a Saturday, in October's last row.
        cells(calendar, LocalDate(2026, 10, 1)).single { it.first == LocalDate(2026, 11, 1) }.second.performClick()
        assertEquals("2026年11月", title(main))
        val selected = cells(calendar, LocalDate(2026, 11, 1)).single { it.first == LocalDate(2026, 11, 1) }.second
        // After the move the tapped day carries the selection border, not the today background.
        assertEquals(R.drawable.bg_red_border_conner6, background(selected))
    }

    @Test
    fun aFeedAdLoadsUnderTheCalendarOnEachResumeAndClosesOnDislike() {
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        calendarTab(main)
        // The ad container is looked up under the calendar's parent, the tab's own layout.
        val content = (main.findViewById<View>(R.id.miui10Calendar).parent as ViewGroup).findViewById<FrameLayout>(R.id.fl_content)
        // The ad arrives after background work; once loaded the container holds exactly one view.
        waitFor("the feed ad") { content.childCount == 1 }
        ((content.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // The second child of the ad view is tapped as its dislike control, and the container must
        // empty at once.
        assertEquals(0, content.childCount)
        // Pausing and resuming must fill the emptied container again, with the ad actually shown
        // and not only attached.
        controller.pause().resume()
        waitFor("the feed ad again") { content.childCount == 1 }
        assertTrue(content.getChildAt(0).isShown)
    }
}
