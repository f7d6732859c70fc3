/*
 * Robolectric tests that drive the app from its launcher through the privacy dialog, the splash,
 * the main tabs and the ad flows. They check stored MMKV flags, which activity starts next, which
 * dialogs show and what reaches `backend`. Ad and backend behaviour is set before each launch
 * through `backend` and `adConfig`. Many checks first wait on a condition with `waitFor`, or move
 * time on with `advance(4)` before checking that a splash or ad has closed.
 */
package com.belroto.weather

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.config.AppConfig
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.SplashActivity
import com.belroto.weather.activity.fragment.CalendarFragment
import com.belroto.weather.activity.fragment.CityFragment
import com.belroto.weather.activity.fragment.SelfFragment
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.activity.splash.ReSplashActivity
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.event.ChangeEvent
import com.belroto.weather.values.Constant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    companion object {
        /**
         * One-city JSON array stored under ADD_CITY so the app sees an added city. WeatherTest
         * reuses it.
         */
        const val SHANGHAI = """[{"provEn":"shanghai","provCn":"上海","areaCode":"310000","areaId":"101020100","areaEn":"shanghai","areaCn":"上海","cityEn":"shanghai","cityCn":"上海"}]"""
    }

    /**
     * Asserts that the package's launch intent names SplashActivity before building it, so a
     * launcher change in the manifest fails here instead of testing a different screen.
     */
    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Tests count one child in this container as the splash ad having been attached.
     */
    private fun splash(activity: SplashActivity) = activity.findViewById<FrameLayout>(R.id.fl_content)

    @Test
    fun launcherOpensWithTheRealAppAndShowsItsLayout() {
        assertTrue(app is App)
        val splash = launch()
        assertTrue(splash.findViewById<android.view.View>(R.id.pb_loading).isShown)
        assertTrue(texts(dialog().window!!.decorView).contains("用户协议和隐私政策"))
    }

    @Test
    fun firstLaunchAgreesShowsTheSplashAndOpensAddCity() {
        // An openCount of 1 here and 0 in the second-launch test are the two cases that decide
        // whether a splash is shown.
        backend.openCount = 1
        val splash = launch()
        dialog().click(R.id.tv_agree)
        assertEquals(true, MMKVUtil.getBoolean(MMKVConstant.APP_AGREE))
        waitFor("the splash ad") { splash(splash).childCount == 1 }
        waitFor("the show report") { backend.records.any { it["type"] == "splash" && it["ecpm"] == "100.00" && it["channel"] == "pangle" } }
        // The OAID lookup is expected to fail under Robolectric, which logs an error naming
        // channel 000, while the stored OAID must still be all digits.
        assertTrue(backend.errorLogs.any { it.startsWith("oaid获取失败") && it.contains("渠道：000") })
        assertTrue(MMKVUtil.getString(MMKVConstant.APP_OAID)!!.all { it.isDigit() })
        // Once time moves on, the splash closes. With no city added yet, AddCityActivity opens
        // with isFromSplash set.
        advance(4)
        assertTrue(splash.isFinishing)
        assertTrue(next(AddCityActivity::class.java).intent.getBooleanExtra("isFromSplash", false))
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch()
        dialog().click(R.id.tv_disagree)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun secondLaunchSkipsTheDialogAndWithNoSplashGoesToMain() {
        MMKVUtil.put(MMKVConstant.APP_AGREE, true)
        MMKVUtil.put(com.belroto.weather.values.MMKVConstant.ADD_CITY, SHANGHAI)
        backend.openCount = 0
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        waitFor("main") { splash.isFinishing }
        next(MainActivity::class.java)
    }

    @Test
    fun adSwitchOffOrAdVipShowsNoAds() {
        adConfig(adSwitch = 0, openCount = 2, insertCount = 2)
        val activity = open(MainActivity::class.java)
        var over = 0
        val splash = object : SplashListener {
            override fun onSplashOver() {
                over++
            }
        }
        GroMoreSdk.loadSplash(activity, FrameLayout(activity), splash)
        GroMoreSdk.loadInsert(activity, object : com.belroto.gmsdk.listener.InsertListener {
            override fun onInsertOver() {
                over++
            }
        })
        val feed = FrameLayout(activity)
        GroMoreSdk.loadFeed(activity, feed, object : com.belroto.gmsdk.listener.FeedListener {
            override fun onFeedView(view: android.view.View?) {}
            override fun onFeedClose() {}
        })
        assertEquals(2, over)

        // With IS_AD_VIP true, even an enabled switch gives no feed child and no interstitial
        // dialog. The splash still reports over, taking `over` to 3, and the splash count stays 0.
        MMKVUtil.put(MMKVConstant.IS_AD_VIP, true)
        // The stand-in loads its ads on the main looper, which runs until the backend's answer.
        adConfig(adSwitch = 1, openCount = 2, insertCount = 0)
        assertEquals(0, feed.childCount)
        assertTrue(ShadowDialog.getShownDialogs().none { texts(it.window!!.decorView).any { t -> t.startsWith("插屏广告") } })
        GroMoreSdk.loadSplash(activity, FrameLayout(activity), splash)
        assertEquals(3, over)
        assertEquals(0, GroMoreSdk.getSplashCount())
    }

    @Test
    fun returningFromBackgroundShowsOneSplash() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
        main.pause().stop()
        main.restart()
        val splash = next(ReSplashActivity::class.java)
        waitFor("the splash ad") { splash.findViewById<FrameLayout>(R.id.fl_content).childCount == 1 }
        advance(4)
        assertTrue(splash.isFinishing)

        // Restarting the launcher itself must start nothing, so a return from background yields
        // one splash, not two.
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup()
        launcher.pause().stop().restart()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun tabsShowTheirFragmentsAndMarkTheSelectedOne() {
        val main = open(MainActivity::class.java)
        val tabs = listOf(R.id.ll_weather to WeatherFragment::class.java, R.id.ll_calendar to CalendarFragment::class.java,
            R.id.ll_city to CityFragment::class.java, R.id.ll_self to SelfFragment::class.java)
        val icons = listOf(R.id.iv_weather, R.id.iv_calendar, R.id.iv_city, R.id.iv_self)
        val labels = listOf(R.id.tv_weather, R.id.tv_calendar, R.id.tv_city, R.id.tv_self)
        val selected = listOf(R.mipmap.icon_weather_sel, R.mipmap.icon_calendar_sel, R.mipmap.icon_city_sel, R.mipmap.icon_self_sel)
        for ((index, tab) in tabs.withIndex()) {
            main.findViewById<android.view.View>(tab.first).performClick()
            waitFor("tab $index") { main.supportFragmentManager.fragments.any { tab.second.isInstance(it) && it.isVisible } }
            assertEquals(1, main.supportFragmentManager.fragments.count { it.isVisible })
            for (i in icons.indices) {
                val icon = shadowOf(main.findViewById<ImageView>(icons[i]).drawable).createdFromResId
                assertEquals(i == index, icon == selected[i])
                val color = main.findViewById<android.view.View>(tabs[i].first).findViewById<TextView>(labels[i]).currentTextColor
                assertEquals(main.getColor(if (i == index) R.color.color_main else R.color.color_333333), color)
            }
            val background = main.findViewById<android.view.View>(R.id.ll_bg).background
            assertEquals(index != 0, background is android.graphics.drawable.ColorDrawable)
        }
        // Clicking the weather tab again must reuse its fragment, leaving exactly one
        // WeatherFragment.
        main.findViewById<android.view.View>(R.id.ll_weather).performClick()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is WeatherFragment })
    }

    @Test
    fun mainPlaysItsInterstitialsOneAfterAnother() {
        adConfig(adSwitch = 1, openCount = 1, insertCount = 2)
        MMKVUtil.put(MMKVConstant.IS_AD_VIP, true)
        open(MainActivity::class.java)
        for (shown in 1..2) {
            waitFor("interstitial $shown") { ShadowDialog.getShownDialogs().size == shown }
            val ad = dialog()
            assertTrue(texts(ad.window!!.decorView).single().startsWith("插屏广告"))
            advance(4)
            assertFalse(ad.isShowing)
        }
        waitFor("both show reports") { backend.records.count { it["type"] == "insert" } == 2 }
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    /**
     * Collects the type of every ChangeEvent posted on the default EventBus once an instance is
     * registered.
     */
    class Events {
        val changes = ArrayList<Int>()

        @Subscribe
        fun on(event: ChangeEvent) {
            changes.add(event.type)
        }
    }

    @Test
    fun watchingTheRewardVideoMakesTheUserAdFree() {
        val events = Events().also { EventBus.getDefault().register(it) }
        open(MainActivity::class.java)
        val offer = dialog()
        assertTrue(texts(offer.window!!.decorView).contains("免广告特权"))
        offer.click(R.id.tv_agree)
        waitFor("the reward video") { dialog() !== offer }
        assertTrue(texts(dialog().window!!.decorView).single().startsWith("激励视频"))
        assertEquals(true, MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP))
        assertEquals(listOf(1), events.changes)
        advance(4)
        assertFalse(dialog().isShowing)
    }

    @Test
    fun adLoadErrorsAreReportedAndTheFlowGoesOn() {
        GroMoreSdk.init(app, AppConfig("000", "天气早播报", Constant.wxId, Constant.umengKey, Constant.accessPem,
            Constant.adsparkAppId, Constant.pangleAppId, "", "", "", ""))
        val activity = open(MainActivity::class.java)
        var over = false
        GroMoreSdk.loadSplash(activity, FrameLayout(activity), object : SplashListener {
            override fun onSplashOver() {
                over = true
            }
        })
        waitFor("the splash error") { over }
        waitFor("the report") { backend.errorLogs.any { it.startsWith("开屏：onSplashLoadFail，code=40006") } }
        app.onCreate()
    }
}
