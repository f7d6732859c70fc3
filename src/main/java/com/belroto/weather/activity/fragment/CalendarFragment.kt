/*
 * Shows a month calendar with a header that follows the calendar's current month, and loads a feed
 * view into a container each time the fragment resumes. The calendar's adapter gets a fixed list
 * of holiday entries written in the code. onCreateView builds that list before it sets up the
 * calendar, because the adapter is handed the list at setup. The feed container is cleared before
 * every load and again when the feed is closed.
 */
package com.belroto.weather.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.weather.adapter.CalendarAdapter
import com.belroto.weather.bean.HolidayBean
import com.belroto.weather.databinding.FragmentCalendarBinding

class CalendarFragment : BaseFragment() {
    private lateinit var binding: FragmentCalendarBinding

    /**
     * Filled only by initHoliday; it is lateinit, so reading it before that call throws.
     */
    private lateinit var holidayBeanList: ArrayList<HolidayBean>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater)
        // Must run before initViews, which passes holidayBeanList to the adapter.
        initHoliday()
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        addFeed()
    }

    private fun initViews() {
        // The binding exposes this view as nullable; when it is null, no adapter or listener is
        // set and the header text is never updated.
        binding.miui10Calendar?.apply {
            setCalendarAdapter(CalendarAdapter(holidayBeanList))
            setOnCalendarChangedListener { _, _, _, date, _ ->
                if (date == null) return@setOnCalendarChangedListener
                // The month is printed without padding, so the third month shows as 3 rather than
                // 03.
                binding.tvData.text = "${date.year}年${date.monthOfYear}月"
            }
        }
    }

    private fun addFeed() {
        // Cleared first because onResume runs on every return to the fragment, and each load
        // places its view into this same container.
        binding.flContent.removeAllViews()

        GroMoreSdk.loadFeed(requireActivity(), binding.flContent, object : FeedListener {
            override fun onFeedView(adView: View?) {
            }

            override fun onFeedClose() {
                // Empties the container when the feed reports that it was closed.
                binding.flContent.removeAllViews()
            }
        })
    }

    /**
     * Each entry pairs a yyyy-MM-dd date string with a 0 or 1 flag, and the list goes to
     * CalendarAdapter as built here.
     */
    private fun initHoliday() {
        holidayBeanList = ArrayList()
        holidayBeanList.add(HolidayBean("2025-01-01", 0))
        holidayBeanList.add(HolidayBean("2025-01-26", 1))
        holidayBeanList.add(HolidayBean("2025-01-28", 0))
        holidayBeanList.add(HolidayBean("2025-01-29", 0))
        holidayBeanList.add(HolidayBean("2025-01-30", 0))
        holidayBeanList.add(HolidayBean("2025-01-31", 0))
        holidayBeanList.add(HolidayBean("2025-02-01", 0))
        holidayBeanList.add(HolidayBean("2025-02-02", 0))
        holidayBeanList.add(HolidayBean("2025-02-03", 0))
        holidayBeanList.add(HolidayBean("2025-02-04", 0))
        holidayBeanList.add(HolidayBean("2025-02-08", 1))
        holidayBeanList.add(HolidayBean("2025-04-04", 0))
        holidayBeanList.add(HolidayBean("2025-04-05", 0))
        holidayBeanList.add(HolidayBean("2025-04-06", 0))
        holidayBeanList.add(HolidayBean("2025-04-27", 1))
        holidayBeanList.add(HolidayBean("2025-05-01", 0))
        holidayBeanList.add(HolidayBean("2025-05-02", 0))
        holidayBeanList.add(HolidayBean("2025-05-03", 0))
        holidayBeanList.add(HolidayBean("2025-05-04", 0))
        holidayBeanList.add(HolidayBean("2025-05-05", 0))
        holidayBeanList.add(HolidayBean("2025-05-31", 0))
        holidayBeanList.add(HolidayBean("2025-06-01", 0))
        holidayBeanList.add(HolidayBean("2025-06-02", 0))
        holidayBeanList.add(HolidayBean("2025-09-28", 1))
        holidayBeanList.add(HolidayBean("2025-10-01", 0))
        holidayBeanList.add(HolidayBean("2025-10-02", 0))
        holidayBeanList.add(HolidayBean("2025-10-03", 0))
        holidayBeanList.add(HolidayBean("2025-10-04", 0))
        holidayBeanList.add(HolidayBean("2025-10-05", 0))
        holidayBeanList.add(HolidayBean("2025-10-06", 0))
        holidayBeanList.add(HolidayBean("2025-10-07", 0))
        holidayBeanList.add(HolidayBean("2025-10-08", 0))
        holidayBeanList.add(HolidayBean("2025-10-11", 1))
    }
}
