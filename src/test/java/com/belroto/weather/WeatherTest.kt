/*
 * Robolectric tests for the weather pages held in WeatherFragment's pager, the 24-hour panel, and
 * the 15- and 40-day screens with their adapters. Expected values come from calling ShowapiRequest
 * with Constant.weatherUrl and Constant.appCode and parsing the answers with Gson, so the tests
 * compare what a page shows with what the service returns. Setting `weather.malformed` or
 * `weather.down` switches responses to failure cases. The tests then check toasts, error logs,
 * refresh state and whether stored data was replaced.
 */
package com.belroto.weather

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.activity.fragment.weather.WeatherDayFragment
import com.belroto.weather.activity.weather.day.Weather15DayActivity
import com.belroto.weather.activity.weather.day.Weather40DayActivity
import com.belroto.weather.adapter.weather.Weather15DayAdapter
import com.belroto.weather.adapter.weather.Weather40DayAdapter
import com.belroto.weather.bean.WeatherReqBean1
import com.belroto.weather.bean.WeatherReqBean15
import com.belroto.weather.bean.WeatherReqBean40
import com.belroto.weather.event.WeatherRefreshEvent
import com.belroto.weather.values.Constant
import com.belroto.weather.values.MMKVConstant
import com.google.gson.Gson
import com.show.api.ShowapiRequest
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WeatherTest : AppTest() {

    /**
     * `single()` throws unless main holds exactly one WeatherFragment.
     */
    private fun pager(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()

    /**
     * A non-empty temperature text is the sign used throughout that a page's data has arrived.
     */
    private fun loaded(page: WeatherDayFragment) = waitFor("the weather") { page.tvWeatherTemp.text.isNotEmpty() }

    /**
     * Fetches the current-day data for an area directly and parses it into WeatherReqBean1.
     * `asByte!!` throws if the request returns no bytes.
     */
    private fun today(areaCode: String, area: String): WeatherReqBean1 {
        val body = ShowapiRequest(Constant.weatherUrl + "/area-to-weather", Constant.appCode)
            .addTextPara("areaCode", areaCode).addTextPara("area", area).asByte!!
        return Gson().fromJson(String(body), WeatherReqBean1::class.java)
    }

    /**
     * Row 8 is the last of the nine rows asserted below, and holds the 24-hour and 15/40-day
     * controls.
     */
    private fun footer(page: WeatherDayFragment): View = page.binding.rvWeather.item(8)

    @Test
    fun todaysPageShowsTheWeatherSevenDaysAndTheBackground() {
        val main = open(MainActivity::class.java)
        val page = page(main, 0)
        loaded(page)
        val expected = today("110000", "北京").showapi_res_body
        val header = page.binding.rvWeather.item(0)
        assertEquals("北京", text(header, R.id.tv_city))
        assertEquals("${expected.now.temperature}°", page.tvWeatherTemp.text.toString())
        assertEquals(expected.now.weather, page.tvWeather.text.toString())
        assertEquals("${expected.f1.night_air_temperature}°", page.tvWeatherTempL.text.toString())
        assertEquals("${expected.f1.day_air_temperature}°", page.tvWeatherTempH.text.toString())
        assertEquals(expected.now.wind_direction + expected.now.wind_power, page.tvWind.text.toString())
        assertEquals("空气质量：" + expected.now.aqiDetail.quality, page.tvAqi.text.toString())
        val weekdays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        assertEquals("今日", text(page.binding.rvWeather.item(1), R.id.tv_week))
        // Row 2 is tomorrow. dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so value − 1
        // indexes `weekdays`. For example, if tomorrow is Sunday: 7 − 1 = 6, the last entry.
        assertEquals(weekdays[LocalDate.now().plusDays(1).dayOfWeek.value - 1], text(page.binding.rvWeather.item(2), R.id.tv_week))
        assertEquals(9, page.binding.rvWeather.adapter!!.itemCount)
        // Maps the current weather_code to the page background; any code not listed expects
        // bg_weather_day_1.
        val background = when (expected.now.weather_code) {
            "01" -> R.mipmap.bg_weather_day_2
            "02" -> R.mipmap.bg_weather_day_3
            "03", "07", "08" -> R.mipmap.bg_weather_day_4
            "13", "14" -> R.mipmap.bg_weather_day_5
            else -> R.mipmap.bg_weather_day_1
        }
        assertEquals(background, shadowOf(main.findViewById<View>(R.id.ll_bg).background).createdFromResId)
    }

    @Test
    fun anUnknownAreaHasNoDataAndABadBodyFailsToParse() {
        MMKVUtil.put(MMKVConstant.ADD_CITY, """[{"provEn":"","provCn":"火星","areaCode":"999999","areaId":"","areaEn":"","areaCn":"火星","cityEn":"","cityCn":"火星"}]""")
        val page = page(open(MainActivity::class.java), 0)
        waitFor("the report") { backend.errorLogs.any { it.startsWith("当日天气返回数据为空：999999---火星") } }
        assertEquals("暂无数据！", toast())
        // A malformed body must give the parse-error toast and stop the refresh. With the service
        // down, the same toast text is expected.
        weather.malformed = true
        page.onRefresh(page.binding.smart)
        waitFor("the parse error") { toast() == "解析失败！" }
        assertFalse(page.binding.smart.isRefreshing)
        weather.down = true
        ShadowToast.reset()
        page.onRefresh(page.binding.smart)
        waitFor("the failure") { toast() == "解析失败！" }
    }

    @Test
    fun theTwentyFourHourPanelOpensWithNowFirst() {
        val page = page(open(MainActivity::class.java), 0)
        loaded(page)
        val footer = footer(page)
        footer.findViewById<View>(R.id.ll_24_title).performClick()
        assertEquals(View.GONE, footer.findViewById<View>(R.id.ll_24_title).visibility)
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.ll_24_content).visibility)
        val hours = footer.findViewById<RecyclerView>(R.id.rv_24_hour)
        waitFor("the hours") { hours.adapter!!.itemCount == 24 }
        assertEquals("现在", text(hours.item(0), R.id.tv_time))
        assertTrue(text(hours.item(1), R.id.tv_time).matches(Regex("\\d\\d时")))
        // The title is already hidden, but `performClick` still fires it, so a new fetch runs and
        // fails.
        weather.down = true
        footer.findViewById<View>(R.id.ll_24_title).performClick()
        waitFor("the failure") { toast() == "解析失败！" }
    }

    @Test
    fun pullToRefreshFetchesOnlyWithoutGoodDataAndLocatesOnTheLocationPage() {
        MMKVUtil.put(MMKVConstant.LOCATION_CITY, """{"provCn":"北京","cityCn":"北京","areaCn":"海淀区","areaCode":"110108","log":116.3,"lat":39.9}""")
        val main = open(MainActivity::class.java)
        val located = page(main, 0)
        loaded(located)
        weather.malformed = true
        located.onRefresh(located.binding.smart)
        assertEquals("定位权限使用说明", dialog().findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(located.binding.smart.isRefreshing)

        // With only an added city, a page that already holds good data must not fetch on refresh.
        // `weatherReqBean` stays the same object even though responses are now malformed.
        MMKVUtil.removeKey(MMKVConstant.LOCATION_CITY)
        MMKVUtil.put(MMKVConstant.ADD_CITY, StartTest.SHANGHAI)
        weather.malformed = false
        val good = page(open(MainActivity::class.java), 0)
        loaded(good)
        val before = good.weatherReqBean
        weather.malformed = true
        // Without a fetch the refresh ends at once; a fetch would end it only once its answer came.
        good.binding.smart.isRefreshing = true
        good.onRefresh(good.binding.smart)
        assertFalse(good.binding.smart.isRefreshing)
        assertTrue(good.weatherReqBean === before)
    }

    @Test
    fun fifteenAndFortyDayScreensListTheirDays() {
        val page = page(open(MainActivity::class.java), 0)
        loaded(page)
        val night = app.resources.getIdentifier("icon_day_" + today("110000", "北京").showapi_res_body.f1.night_weather_code, "mipmap", app.packageName)
        val days = mapOf(R.id.tv_15_day to Weather15DayActivity::class.java, R.id.tv_40_day to Weather40DayActivity::class.java)
        val lists = mapOf(R.id.tv_15_day to (R.id.rv_15_day to 15), R.id.tv_40_day to (R.id.rv_40_day to 40))
        // Each button opens its screen with area and areaCode extras. The list fills to 15 or 40
        // rows. Row 0 shows today's date, a temperature range that allows negatives, and the night
        // icon.
        for ((button, screen) in days) {
            footer(page).findViewById<View>(button).performClick()
            val opened = next(screen)
            assertEquals("北京", opened.intent.getStringExtra("area"))
            assertEquals("110000", opened.intent.getStringExtra("areaCode"))
            val list = opened.findViewById<RecyclerView>(lists[button]!!.first)
            waitFor("the days") { list.adapter!!.itemCount == lists[button]!!.second }
            val first = list.item(0)
            assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), text(first, R.id.tv_day))
            assertTrue(text(first, R.id.tv_weather).matches(Regex("-?\\d+° ~ -?\\d+°")))
            assertEquals(night, shadowOf(first.findViewById<ImageView>(R.id.iv_l).background).createdFromResId)
        }
        weather.down = true
        for ((button, screen) in days) {
            ShadowToast.reset()
            footer(page).findViewById<View>(button).performClick()
            next(screen)
            waitFor("the failure") { toast() == "解析失败！" }
        }
    }

    /**
     * Fetches one path for 110000/北京 and parses it into the given type.
     */
    private fun <T> rows(path: String, type: Class<T>): T = Gson().fromJson(String(ShowapiRequest(Constant.weatherUrl + path, Constant.appCode)
        .addTextPara("areaCode", "110000").addTextPara("area", "北京").asByte!!), type)

    @Test
    fun aDayRowDrawnAgainShowsItsOwnDividerAndIcon() {
        val days15 = rows("/day15", WeatherReqBean15::class.java).showapi_res_body.dayList.onEach { it.day_weather_code = "99" }
        val days40 = rows("/day40", WeatherReqBean40::class.java).showapi_res_body.day40List.onEach { it.day_weather_code = "99" }
        days15[2].day_weather_code = "00"
        days40[2].day_weather_code = "00"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapters = listOf(Weather15DayAdapter(activity).apply { loadMoreData(days15) }, Weather40DayAdapter(activity).apply { loadMoreData(days40) })
        // Binding row 0 hides the divider and loads a picture. Rebinding the same holder to row 2
        // must show the divider, clear that picture and set the local icon, so a reused row keeps
        // nothing from the earlier one.
        for (adapter in adapters) {
            val row = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
            adapter.onBindViewHolder(row, 0)
            assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.v_line).visibility)
            val icon = row.itemView.findViewById<ImageView>(R.id.iv_h)
            waitFor("the remote picture") { icon.drawable != null }
            adapter.onBindViewHolder(row, 2)
            assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.v_line).visibility)
            assertNull(icon.drawable)
            assertEquals(R.mipmap.icon_day_00, shadowOf(icon.background).createdFromResId)
        }
    }

    @Test
    fun aPageClosedWhileItsRequestsRunIsLeftAlone() {
        MMKVUtil.put(MMKVConstant.LOCATION_CITY, """{"provCn":"北京","cityCn":"北京","areaCn":"海淀区","areaCode":"110108","log":116.3,"lat":39.9}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = page(main.get(), 0)
        loaded(page)
        weather.malformed = true
        footer(page).findViewById<View>(R.id.ll_24_title).performClick()
        EventBus.getDefault().post(WeatherRefreshEvent(0))
        main.pause().stop().destroy()
        ShadowToast.reset()
        val crashes = ArrayList<Throwable>()
        // Uncaught exceptions are collected instead of ending the run. The previous handler is
        // restored in `finally` so later tests keep it.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The answers come while the main looper runs; without the page they have nowhere to go.
        try {
            // One hundred rounds of a 10 ms sleep followed by idling the main looper give the
            // answers about a second to arrive. None may crash or show a toast.
            repeat(100) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(toast())
    }

    @Test
    fun aPageWhoseViewIsBuiltAgainLoadsAgain() {
        val main = open(MainActivity::class.java)
        val page = page(main, 0)
        loaded(page)
        pager(main).childFragmentManager.run {
            beginTransaction().detach(page).commitNow()
            beginTransaction().attach(page).commitNow()
        }
        loaded(page)
    }

    @Test
    fun thePagerHasTheLocatedCityFirstThenTheAddedOnes() {
        MMKVUtil.put(MMKVConstant.LOCATION_CITY, """{"provCn":"北京","cityCn":"北京","areaCn":"海淀区","areaCode":"110108","log":116.3,"lat":39.9}""")
        MMKVUtil.put(MMKVConstant.ADD_CITY, StartTest.SHANGHAI)
        val main = open(MainActivity::class.java)
        assertEquals(2, pager(main).view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).adapter!!.itemCount)
        val located = page(main, 0)
        val added = page(main, 1)
        assertEquals(listOf("海淀区", "上海"), listOf(located, added).map { it.area })
        assertEquals(View.VISIBLE, located.binding.rvWeather.item(0).findViewById<View>(R.id.iv_location).visibility)
        assertEquals(View.INVISIBLE, added.binding.rvWeather.item(0).findViewById<View>(R.id.iv_location).visibility)
    }
}
