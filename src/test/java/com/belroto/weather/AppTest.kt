package com.belroto.weather

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.server.StandInServers
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.activity.fragment.weather.WeatherDayFragment
import com.belroto.weather.utils.WxUtils
import com.belroto.weather.values.Common
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the app's tests: the stand-in servers run, and each test starts from a fresh EventBus,
 * WeChat API, location and backend setup, with the ad config taken from the backend.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val backend get() = StandInServers.backend
    val weather get() = StandInServers.weather

    @Before
    fun freshState() {
        StandInServers.start()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        WxUtils::class.java.getDeclaredField("wxApi").apply { isAccessible = true }.set(WxUtils, null)
        Common.locationBean = null
        backend.apply {
            minVersion = 10000; newestVersion = 10002; feedbacks.clear(); errorLogs.clear(); records.clear(); sessions.clear()
        }
        weather.malformed = false
        weather.down = false
        adConfig(adSwitch = 1, openCount = 1, insertCount = 0)
    }

    /** Sets the backend's ad config and has GroMoreSdk fetch it, as a start-up does. */
    fun adConfig(adSwitch: Int, openCount: Int, insertCount: Int) {
        backend.adSwitch = adSwitch; backend.openCount = openCount; backend.insertCount = insertCount
        MMKVUtil.put(MMKVConstant.APP_OAID, "test-oaid")
        var done = false
        GroMoreSdk.initSdk(object : InitSdkListener {
            override fun startover() {
                done = true
            }
        })
        waitFor("ad config") { done }
        MMKVUtil.removeKey(MMKVConstant.APP_OAID)
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Builds the activity the app started last and takes it to resumed. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The item view at the position, after laying the list out. */
    fun RecyclerView.item(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The weather tab's page at the index, once the pager has made it (its tag is "f" and its item id). */
    fun page(main: MainActivity, index: Int): WeatherDayFragment {
        var page: WeatherDayFragment? = null
        waitFor("page $index") {
            val weather = main.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()
            val id = weather.requireView().findViewById<ViewPager2>(R.id.viewPager2).adapter!!.getItemId(index)
            page = weather.childFragmentManager.findFragmentByTag("f$id") as WeatherDayFragment?
            page != null
        }
        return page!!
    }

    /** Every text shown under the view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
