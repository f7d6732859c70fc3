/*
 * Covers adding cities and how they show in the city tab and as weather pages. AddCityActivity
 * adds a city in one of three ways: through province, city and area screens, through search, or
 * through a location fix. The added list is stored under ADD_CITY and the located city under
 * LOCATION_CITY in MMKV, and the tests read those strings back. MainActivity's city tab lists the
 * located city first and the added ones after it. Deleting a row removes it from storage, and
 * picking a row switches to the weather tab's pager at that index. placeDevice sets up the
 * permission, GPS location and geocoder answer, so a later location tap resolves to a known
 * district.
 */
package com.belroto.weather

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocationClient
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.fragment.BaseFragment
import com.belroto.weather.activity.fragment.CityFragment
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.activity.fragment.weather.WeatherDayFragment
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.activity.weather.city.CheckAreaActivity
import com.belroto.weather.activity.weather.city.CheckCityActivity
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.values.Common
import com.belroto.weather.values.MMKVConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class CityTest : AppTest() {

    private fun pages(main: MainActivity) = main.findViewById<ViewPager2>(R.id.viewPager2)

    /**
     * The non-null assertion holds only after a city has been added.
     */
    private fun added(): String = MMKVUtil.getString(MMKVConstant.ADD_CITY)!!

    /**
     * isFromSplash changes the screen: back is hidden, location use is explained, and a finished
     * add opens MainActivity.
     */
    private fun addCity(fromSplash: Boolean = false): AddCityActivity = Robolectric.buildActivity(AddCityActivity::class.java,
        android.content.Intent(app, AddCityActivity::class.java).putExtra("isFromSplash", fromSplash)).setup().get()

    /** Picks an item of the activity's grid and returns the screen it opened for a result. */
    private fun <T : Activity> pick(from: Activity, position: Int, type: Class<T>): Pair<T, android.content.Intent> {
        // The click starts the next level for a result, which Robolectric records rather than
        // launching.
        from.findViewById<RecyclerView>(R.id.rv_city).item(position).findViewById<View>(R.id.ll_item).performClick()
        val started = shadowOf(from).nextStartedActivityForResult
        // The next screen is built from the recorded intent, so its extras reach it. The same
        // intent is returned so the result can later be handed back with receiveResult.
        return Robolectric.buildActivity(type, started.intent).setup().get() to started.intent
    }

    private fun search(screen: AddCityActivity, text: String): RecyclerView {
        // Setting the text drives the search, and the callers read rv_search right away without
        // waiting.
        screen.findViewById<EditText>(R.id.et_search).setText(text)
        return screen.findViewById(R.id.rv_search)
    }

    @Test
    fun pickingProvinceCityAndAreaAddsTheCityOnce() {
        val screen = addCity()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBack).visibility)
        // Position 0 of the province grid is 北京, as the next screen's title shows.
        val (cities, citiesIntent) = pick(screen, 0, CheckCityActivity::class.java)
        assertEquals("北京", cities.findViewById<TextView>(R.id.tvTitle).text.toString())
        val (areas, areasIntent) = pick(cities, 0, CheckAreaActivity::class.java)
        // Area position 2 gives area code 110105, checked below. Picking it finishes the area
        // screen with a result.
        areas.findViewById<RecyclerView>(R.id.rv_city).item(2).findViewById<View>(R.id.ll_item).performClick()
        assertTrue(areas.isFinishing)
        // Robolectric does not route results between activities, so each level's result intent is
        // passed down by hand. Each level must finish once it gets the result.
        shadowOf(cities).receiveResult(areasIntent, Activity.RESULT_OK, shadowOf(areas).resultIntent)
        assertTrue(cities.isFinishing)
        shadowOf(screen).receiveResult(citiesIntent, Activity.RESULT_OK, shadowOf(cities).resultIntent)
        assertTrue(screen.isFinishing)
        // The stored list is JSON, so the area is matched by its quoted areaCode field.
        assertTrue(added().contains("\"areaCode\":\"110105\""))

        val again = addCity()
        // Adding 朝阳 a second time through search must be refused with a toast. The screen stays
        // open and the code is stored only once.
        val matches = search(again, "朝阳")
        matches.item(0).findViewById<View>(R.id.ll_item).performClick()
        assertEquals("当前城市已存在，请务重复添加！", toast())
        assertFalse(again.isFinishing)
        assertEquals(1, Regex("110105").findAll(added()).count())
    }

    @Test
    fun searchListsMatchesAndAddsOne() {
        val screen = addCity()
        // 海 matches five entries across several provinces, and each tag reads
        // province--city--area.
        val matches = search(screen, "海")
        assertEquals(View.VISIBLE, matches.visibility)
        val shown = (0 until matches.adapter!!.itemCount).map { text(matches.item(it), R.id.tv_tag) }
        assertTrue(shown.contains("北京--北京--海淀") && shown.contains("上海--上海--浦东") && shown.size == 5)
        // Clearing the text hides the result list again.
        search(screen, "")
        assertEquals(View.GONE, matches.visibility)
        search(screen, "南山").item(0).findViewById<View>(R.id.ll_item).performClick()
        assertTrue(added().contains("\"areaCn\":\"南山\""))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fromTheSplashBackIsHiddenLocationIsExplainedAndAddingOpensMain() {
        val screen = addCity(fromSplash = true)
        // From the splash, back is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ivBack).visibility)
        val explain = dialog()
        assertEquals("定位权限使用说明", explain.findViewById<TextView>(R.id.tv_title).text.toString())
        // Agreeing replaces the explanation with another shown dialog while fine location is
        // requested as the only permission.
        explain.click(R.id.tv_agree)
        assertTrue(dialog() !== explain && dialog().isShowing)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        search(screen, "福田").item(0).findViewById<View>(R.id.ll_item).performClick()
        // next fails unless MainActivity is the activity started last.
        next(MainActivity::class.java)
    }

    @Test
    fun thePagesFollowTheCityTabAfterAddingLocatingAndDeleting() {
        // The first city is added before MainActivity opens, and the other four while it is open.
        search(addCity(), "南山").item(0).findViewById<View>(R.id.ll_item).performClick()
        val main = open(MainActivity::class.java)
        // Time passes after each add, so the pager lays out and recycles the pages it has left.
        for (area in listOf("余杭", "朝阳", "徐汇", "双流")) { search(addCity(), area).item(0).findViewById<View>(R.id.ll_item).performClick(); advance(1) }
        // With a fix ready, the location row is tapped twice; the list below still holds the
        // located city once.
        placeDevice(address = true)
        repeat(2) { addCity().findViewById<View>(R.id.ll_location).performClick() }
        main.findViewById<View>(R.id.ll_city).performClick()
        waitFor("the city tab") { main.findViewById<RecyclerView>(R.id.rv_city) != null }
        val list = main.findViewById<RecyclerView>(R.id.rv_city)
        // The located city leads, named from the geocoder's admin area and district, and the added
        // cities follow in the order added.
        assertEquals(listOf("北京市-海淀区", "广东-深圳-南山", "浙江-杭州-余杭", "北京-北京-朝阳", "上海-上海-徐汇", "四川-成都-双流"), (0..5).map { text(list.item(it), R.id.tv_city) })
        assertEquals(View.VISIBLE, list.item(0).findViewById<View>(R.id.tv_desc).visibility)
        // The located row refuses deletion with a toast.
        list.item(0).findViewById<View>(R.id.tv_del).performClick()
        assertEquals("当前定位城市不可删除", toast())
        // Deleting row 2 (余杭) removes it from storage, and the list drops from six rows to five.
        list.item(2).findViewById<View>(R.id.tv_del).performClick()
        assertFalse(added().contains("余杭"))
        assertEquals(5, list.adapter!!.itemCount)
        // Row 2 is now 朝阳; tapping it must switch to the weather tab at pager index 2.
        list.item(2).findViewById<View>(R.id.cl_content).performClick()
        waitFor("the weather tab") { main.supportFragmentManager.fragments.single { it.isVisible } is WeatherFragment }
        // Time passes so the pager settles on the chosen item before currentItem is read.
        advance(1)
        assertEquals(2, pages(main).currentItem)
        // The shown page first, then each other page, has its own city's weather.
        val shown = listOf(2, 0, 1, 3, 4).map { pages(main).setCurrentItem(it, false); advance(1); page(main, it) }
        shown.forEach { waitFor("${it.area}'s weather") { it.tvWeatherTemp.text.isNotEmpty() } }
        // Page order follows the list: 海淀区 at 0, then 南山, 朝阳, 徐汇 and 双流.
        assertEquals(listOf("朝阳", "海淀区", "南山", "徐汇", "双流"), shown.map { it.area })
    }

    @Test
    fun aRecreatedMainScreenKeepsOneOfEachTabWithItsCitiesAndListener() {
        // The stored city list is seeded with StartTest.SHANGHAI before the screen starts.
        MMKVUtil.put(MMKVConstant.ADD_CITY, StartTest.SHANGHAI)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting for page 0 lets the weather tab finish building before the city tab opens and
        // the activity is recreated.
        page(controller.get(), 0)
        controller.get().findViewById<View>(R.id.ll_city).performClick()
        waitFor("the city tab") { controller.get().findViewById<RecyclerView>(R.id.rv_city) != null }
        // recreate destroys the activity and restores its fragments from saved state. The checks
        // below require exactly one WeatherFragment and one CityFragment afterwards.
        controller.recreate()
        val main = controller.get()
        // After recreation the weather tab is the visible one, even though the city tab showed
        // before.
        waitFor("the weather tab") { main.supportFragmentManager.fragments.single { it.isVisible } is WeatherFragment }
        assertEquals(listOf(WeatherFragment::class.java, CityFragment::class.java), main.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().map { it.javaClass })
        val weather = main.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()
        // distinct lets several page fragments of the same city pass, but a page of any other city
        // fails.
        assertEquals(listOf("上海"), weather.childFragmentManager.fragments.filterIsInstance<WeatherDayFragment>().map { it.area }.distinct())
        main.findViewById<View>(R.id.ll_city).performClick()
        waitFor("the city tab") { main.supportFragmentManager.fragments.single { it.isVisible } is CityFragment }
        // Picking a row in the restored city tab must still switch tabs, so its click handling has
        // to work after recreation.
        main.findViewById<RecyclerView>(R.id.rv_city).item(0).findViewById<View>(R.id.cl_content).performClick()
        waitFor("the weather tab") { main.supportFragmentManager.fragments.single { it.isVisible } is WeatherFragment }
    }

    private fun placeDevice(address: Boolean) {
        // Fine location is granted first, since the fixes below are only set up for a permitted
        // app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.96; longitude = 116.30 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        val place = Address(Locale.CHINA).apply {
            adminArea = "北京市"; locality = "北京市"; subLocality = "海淀区"; extras = Bundle().apply { putString("adcode", "110108") }
        }
        // The geocoder's answer gives the district and, through its adcode extra, the area code;
        // an empty list gives a fix without an address.
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(if (address) listOf(place) else emptyList())
    }

    @Test
    fun locatingStoresTheCityAndClosesAddCity() {
        placeDevice(address = true)
        val screen = addCity()
        screen.findViewById<View>(R.id.ll_location).performClick()
        // The fix is handled in the background, and the screen finishes only once the city is
        // stored.
        waitFor("the fix") { screen.isFinishing }
        assertEquals("北京市-北京市-海淀区", screen.findViewById<TextView>(R.id.tv_location).text.toString())
        assertEquals("110108", Common.locationBean!!.areaCode)
        assertTrue(MMKVUtil.getString(MMKVConstant.LOCATION_CITY)!!.contains("海淀区"))
    }

    @Test
    fun theLocationPageRefreshesForANewPlaceAndAFixWithoutAddressChangesNothing() {
        // A located Shanghai city is stored beforehand, so page 0 starts on it.
        MMKVUtil.put(MMKVConstant.LOCATION_CITY, """{"provCn":"上海","cityCn":"上海","areaCn":"上海","areaCode":"310000","log":121.4,"lat":31.2}""")
        placeDevice(address = true)
        val main = open(MainActivity::class.java)
        val page = page(main, 0)
        waitFor("the weather") { page.tvWeatherTemp.text.isNotEmpty() }
        // Refreshing locates again; the fix now names 海淀区, so the page takes the new area and
        // code.
        page.onRefresh(page.binding.smart)
        waitFor("the new place") { page.area == "海淀区" }
        assertEquals("110108", page.areaCode)
        // The pager keeps one page, so the located city is replaced rather than added.
        assertEquals(1, pages(main).adapter!!.itemCount)

        MMKVUtil.removeKey(MMKVConstant.LOCATION_CITY)
        placeDevice(address = false)
        // The subscriber goes on the default bus, which the base class resets before each test.
        val located = Located().also { EventBus.getDefault().register(it) }
        val screen = addCity()
        screen.findViewById<View>(R.id.ll_location).performClick()
        // The stand-in delivers fixes in order, so the one with an address ends after the one without.
        placeDevice(address = true)
        screen.findViewById<View>(R.id.ll_location).performClick()
        waitFor("the fix with an address") { screen.isFinishing }
        // Only the fix with an address posted a location change; the fix without one changed
        // nothing.
        assertEquals(listOf("海淀区"), located.areas)
    }

    /**
     * Records the located area for each location CityChangeEvent. It reads Common.locationBean at
     * delivery time, so the bean must already be set when such an event is posted.
     */
    class Located {
        val areas = ArrayList<String>()

        @Subscribe
        fun on(event: CityChangeEvent) {
            if (event.isLocation) areas.add(Common.locationBean!!.areaCn)
        }
    }
}
