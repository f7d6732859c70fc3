/*
 * Hosts the app's four bottom tabs in one content frame and keeps at most one fragment instance
 * per tab. Each tab change first sets the status bar, the background and the tab-bar icons, then
 * uses one transaction to hide every known fragment and to show or add the chosen one. A weather
 * background code arrives over EventBus and is stored in a field that setWeatherBg reads whenever
 * the weather tab is drawn. At start-up it also chains interstitial ads for a count given by the
 * SDK, and offers an ad-VIP dialog whose rewarded video stores the flag and posts a ChangeEvent.
 */
package com.belroto.weather.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.R
import com.belroto.weather.activity.fragment.CalendarFragment
import com.belroto.weather.activity.fragment.CityFragment
import com.belroto.weather.activity.fragment.SelfFragment
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.databinding.ActivityMainBinding
import com.belroto.weather.dialog.DialogHelper
import com.belroto.weather.event.ChangeEvent
import com.belroto.weather.event.ChangeWeatherBgEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements InsertListener so that the SDK calls onInsertOver here after each interstitial, which
 * drives the ad chain.
 */
class MainActivity : BaseActivity(), InsertListener {

    private lateinit var binding: ActivityMainBinding

    private lateinit var fragmentManager: FragmentManager
    private var weatherFragment: WeatherFragment? = null
    private var calendarFragment: CalendarFragment? = null
    private var cityFragment: CityFragment? = null
    private var selfFragment: SelfFragment? = null

    /**
     * Number of interstitials still to show in the current chain; startInsert sets it and
     * onInsertOver counts it down.
     */
    private var insertCount = 0
    /**
     * Last background code received; "00" matches no branch in setWeatherBg, so the default
     * picture is used until an event arrives.
     */
    private var weatherCode: String = "00"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before the first tab is drawn, so background events posted from then on reach
        // onMessageEvent; onDestroy removes the registration.
        EventBus.getDefault().register(this)

        fragmentManager = supportFragmentManager
        // After a recreation the framework has restored the tab fragments; the fields take them
        // back, so the tabs show them instead of adding new ones over them.
        weatherFragment = fragmentManager.fragments.filterIsInstance<WeatherFragment>().firstOrNull()
        calendarFragment = fragmentManager.fragments.filterIsInstance<CalendarFragment>().firstOrNull()
        cityFragment = fragmentManager.fragments.filterIsInstance<CityFragment>().firstOrNull()
        selfFragment = fragmentManager.fragments.filterIsInstance<SelfFragment>().firstOrNull()

        // Always opens on the weather tab, even after a recreation, rather than on the tab that
        // was open before.
        setTabSelection(0)

        binding.llWeather.setOnClickListener {
            setTabSelection(0)
        }
        binding.llCalendar.setOnClickListener {
            setTabSelection(1)
        }
        binding.llCity.setOnClickListener {
            setTabSelection(2)
        }
        binding.llSelf.setOnClickListener {
            setTabSelection(3)
        }

        // Both ad steps run on every onCreate, so a recreation restarts the interstitial chain
        // with a fresh count from the SDK.
        startInsert()

        isShowAdVip()
    }

    /**
     * 开始播放插屏
     */
    private fun startInsert() {
        insertCount = GroMoreSdk.getInsertCount()
        // A count of zero or less means no interstitial in this run, and onInsertOver is never
        // reached.
        if (insertCount <= 0) {
            return
        }
        // Only the first ad is loaded here; each later one is started from onInsertOver.
        GroMoreSdk.loadInsert(this, this)

    }

    //每当一个插屏广告结束后回调这里
    override fun onInsertOver() {
        // With a count of 3 there is one load here, then 3→2 loads again, 2→1 loads again, and 1→0
        // stops, so three ads are shown in all.
        insertCount--
        if (insertCount > 0) {
            GroMoreSdk.loadInsert(this, this)
        }
    }

    /**
     * 是否显示广告VIP
     */
    private fun isShowAdVip() {
        //是否已经是广告VIP
        val isAdVip: Boolean = MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!
        // Users who already hold the flag never see the dialog.
        if (isAdVip) {
            return
        }

        //开启广告VIP对话框
        DialogHelper.showAdVipDialog(this) {
            // Only the rewarded video's completion callback stores the flag, so a closed dialog or
            // an unfinished video leaves the user without VIP, and the dialog is offered again on
            // the next onCreate.
            GroMoreSdk.loadRewardVideo(this, object : RewardVideoListener {
                override fun onRewardVideoOver() {
                    //设置广告VIP
                    MMKVUtil.put(MMKVConstant.IS_AD_VIP, true)
                    // Posted after the flag is saved, so subscribers that read the stored value
                    // see it set.
                    EventBus.getDefault().post(ChangeEvent(1))
                }
            })

        }
    }

    /**
     * The background and the tab bar change before the transaction; the fragment swap itself is
     * one transaction that hides all tabs and then shows one.
     */
    private fun setTabSelection(index: Int) {
        setBackGround(index)
        changeTabState(index)
        val transaction = fragmentManager.beginTransaction()
        // This also hides the fragment about to be shown; the show later in the same transaction
        // leaves it visible, so no second fragment stays on screen.
        hideFragment(transaction)
        changeFragment(index, transaction)
    }

    /**
     * Indexes 0, 1 and 2 pick weather, calendar and city; every other value, 3 included, falls to
     * the self tab.
     */
    private fun changeFragment(index: Int, transaction: FragmentTransaction) {
        when (index) {
            0 -> {
                weatherFragment?.let {
                    transaction.show(it)
                } ?: run {
                    weatherFragment = WeatherFragment()
                    // A fragment is created only on the first visit; later visits show the same
                    // instance, so its state survives tab switches.
                    transaction.add(binding.flContent.id, weatherFragment!!)
                }
            }

            1 -> {
                calendarFragment?.let {
                    transaction.show(it)
                } ?: run {
                    calendarFragment = CalendarFragment()
                    transaction.add(binding.flContent.id, calendarFragment!!)
                }
            }

            2 -> {
                cityFragment?.let {
                    transaction.show(it)
                } ?: run {
                    cityFragment = CityFragment()
                    transaction.add(binding.flContent.id, cityFragment!!)
                }
                // The listener is attached on every visit, so a fragment restored after a
                // recreation has it too, and it switches the UI back to the weather tab.
                cityFragment!!.setOnFragmentListener(object : CityFragment.OnFragmentListener {
                    override fun onToWeatherFragment() {
                        setTabSelection(0)
                    }
                })
            }

            else ->
                selfFragment?.let {
                    transaction.show(it)
                } ?: run {
                    selfFragment = SelfFragment()
                    transaction.add(binding.flContent.id, selfFragment!!)
                }
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit()

    }

    private fun hideFragment(transaction: FragmentTransaction) {

        weatherFragment?.let {
            transaction.hide(it)
        }

        calendarFragment?.let {
            transaction.hide(it)
        }

        cityFragment?.let {
            transaction.hide(it)
        }

        selfFragment?.let {
            transaction.hide(it)
        }
    }


    /**
     * Each branch sets all four icons and label colours, so the result does not depend on which
     * tab was shown before.
     */
    private fun changeTabState(index: Int) {
        when (index) {
            0 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_sel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_main))

                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_unsel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivCity.setImageResource(R.mipmap.icon_city_unsel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivSelf.setImageResource(R.mipmap.icon_self_unsel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_333333))

            }

            1 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_unsel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_sel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_main))

                binding.ivCity.setImageResource(R.mipmap.icon_city_unsel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivSelf.setImageResource(R.mipmap.icon_self_unsel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_333333))
            }

            2 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_unsel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_unsel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivCity.setImageResource(R.mipmap.icon_city_sel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_main))

                binding.ivSelf.setImageResource(R.mipmap.icon_self_unsel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_333333))
            }

            3 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_unsel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_unsel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivCity.setImageResource(R.mipmap.icon_city_unsel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_333333))

                binding.ivSelf.setImageResource(R.mipmap.icon_self_sel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_main))
            }
        }
    }

    /**
     * Only tab 0 gets a dark status bar and a weather picture; the other tabs get a light status
     * bar over plain white.
     */
    private fun setBackGround(index: Int) {
        if (index == 0) {
            QMUIStatusBarHelper.translucent(this)
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            setWeatherBg()
        } else {
            QMUIStatusBarHelper.translucent(this)
            QMUIStatusBarHelper.setStatusBarLightMode(this)
            binding.llBg.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Runs on the main thread because it changes a view's background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeWeatherBgEvent) {
        // The code is kept in the field so that returning to tab 0 later redraws the same
        // background through setBackGround; another tab keeps its plain white one meanwhile.
        this.weatherCode = event.weatherCode
        // For a null fragment the comparison is false, so nothing is drawn before the weather tab
        // has been created, and nothing is drawn while another tab is in front.
        if (weatherFragment?.isHidden == false) setWeatherBg()
    }

    /**
     * Codes are matched as exact strings: "01" gives day_2, "02" gives day_3, "301" gives day_4,
     * "302" gives day_5, and "1" without its leading zero or "00" gives day_1.
     */
    private fun setWeatherBg() {
        if (weatherCode == "01") {
            binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_2)
        } else if (weatherCode == "02") {
            binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_3)
        } else if (weatherCode == "03" || weatherCode == "04" || weatherCode == "05" || weatherCode == "06" || weatherCode == "07"
            || weatherCode == "08" || weatherCode == "09" || weatherCode == "10" || weatherCode == "11" || weatherCode == "12"
            || weatherCode == "19" || weatherCode == "24" || weatherCode == "25" || weatherCode == "301"
        ) {
            binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_4)
        } else if (weatherCode == "13" || weatherCode == "14" || weatherCode == "15" || weatherCode == "16" || weatherCode == "17"
            || weatherCode == "26" || weatherCode == "27" || weatherCode == "28" || weatherCode == "302") {
            binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_5)
        } else {
            binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate, so the bus stops calling this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }


}
