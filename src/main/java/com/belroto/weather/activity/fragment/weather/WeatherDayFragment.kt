/*
 * Shows one area's weather page: a pull-to-refresh list whose header holds current conditions and
 * a feed ad slot, whose rows are seven daily forecasts, and whose footer holds a collapsible
 * 24-hour strip and links to 15- and 40-day screens. onCreateView builds the views and clears the
 * held result, so onResume then calls addData, which queries the area-to-weather service on the IO
 * dispatcher and fills the header and rows on the main thread. EventBus links the page to the rest
 * of the app: it posts the background weather code, reloads its ad on a ChangeEvent and, for the
 * location page, fetches again on a WeatherRefreshEvent using the city saved in MMKV.
 */
package com.belroto.weather.activity.fragment.weather

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.show.api.ShowapiRequest
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.utils.LogUtils
import com.belroto.weather.R
import com.belroto.weather.activity.weather.day.Weather15DayActivity
import com.belroto.weather.activity.weather.day.Weather40DayActivity
import com.belroto.weather.adapter.weather.Weather24HourAdapter
import com.belroto.weather.adapter.weather.Weather7DayAdapter
import com.belroto.weather.bean.FDay
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.bean.WeatherReqBean1
import com.belroto.weather.bean.WeatherReqBean24
import com.belroto.weather.databinding.FragmentWeatherMsgBinding
import com.belroto.weather.event.ChangeEvent
import com.belroto.weather.event.ChangeWeatherBgEvent
import com.belroto.weather.event.WeatherRefreshEvent
import com.belroto.weather.utils.AppUtils
import com.belroto.weather.values.Constant
import com.belroto.weather.values.MMKVConstant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance per area; isLocation marks the page that follows the device's position, which
 * changes how a pull-to-refresh and a WeatherRefreshEvent are handled.
 */
class WeatherDayFragment : Fragment(),OnRefreshListener {
    companion object {
        /**
         * The area, code and flag are set on the new object's fields, and the Bundle attached is
         * empty, so these values are not written into arguments.
         */
        fun newInstance(area_: String, areaCode_: String, isLocation_: Boolean) =
            WeatherDayFragment().apply {
                area = area_
                areaCode = areaCode_
                isLocation = isLocation_
                arguments = Bundle()
            }
    }
    /**
     * Header container that addFeed clears and fills with the feed ad.
     */
    private lateinit var flContent: FrameLayout
    lateinit var binding: FragmentWeatherMsgBinding

    private lateinit var tvCity: TextView
    lateinit var tvWeatherTemp: TextView
    lateinit var tvWeather: TextView
    lateinit var tvWeatherTempL: TextView
    lateinit var tvWeatherTempH: TextView
    lateinit var tvWind: TextView
    lateinit var tvAqi: TextView
    private lateinit var ivLocation: ImageView

    private lateinit var ll24Content: LinearLayout
    private lateinit var ll24Title: LinearLayout
    private lateinit var rv24Hour: RecyclerView
    private lateinit var tv15Day: TextView
    private lateinit var tv40Day: TextView

    /**
     * Both adapters are built in initViews; the 7-day one also receives the header and footer
     * views, so the text views above live inside its list.
     */
    lateinit var weather7DayAdapter: Weather7DayAdapter
    lateinit var weather24HourAdapter: Weather24HourAdapter

    //数据
    var weatherReqBean: WeatherReqBean1? = null
    /**
     * Days f1 to f7 of the last good response, in that order; replaced as a whole on each success.
     */
    var arrayList7Day = arrayListOf<FDay>()
    /**
     * Area name and code are sent with every request and passed to the 15- and 40-day screens;
     * newInstance and onWeatherRefreshEvent overwrite these defaults.
     */
    var area = "北京"
    var areaCode = "110000"
    /**
     * Posted in ChangeWeatherBgEvent; it stays at "00" until a response succeeds, so the first
     * onResume posts that value.
     */
    var weatherCode = "00"
    private var isLocation = false

    /**
        ************************************** onCreate ***************************************
     **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeatherMsgBinding.inflate(layoutInflater)
        // Registered when the view is first created and unregistered in onDestroy; a view built
        // again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Pull-to-refresh is handled by onRefresh below.
        binding.smart.setOnRefreshListener(this)
        // A view built anew has an empty header, so it starts with no result and onResume fetches.
        weatherReqBean = null
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A fetch starts when no result is held, the held result has no body, or its ret_code is
        // non-zero. Example: after a response with ret_code 0, coming back to this page sends no
        // request.
        if (weatherReqBean != null) {
            if (weatherReqBean!!.showapi_res_body == null) {
                addData()
            } else if (weatherReqBean!!.showapi_res_body.ret_code != 0) {
                addData()
            }
        } else {
            addData()
        }
        // Runs right after addData starts, so it posts the code from before the new answer;
        // addData posts again once the answer arrives.
        EventBus.getDefault().post(ChangeWeatherBgEvent(weatherCode))
    }

    /**
        ************************************** initViews ***************************************
     **/
    // 天花板
    private fun initViews() {
        // Header and footer are inflated without a parent and handed to Weather7DayAdapter, which
        // places them around the seven rows.
        val headerView = LayoutInflater.from(activity)
            .inflate(R.layout.adapter_weather_7_day_header, null)
        tvCity = headerView.findViewById(R.id.tv_city)

        tvWeatherTemp = headerView.findViewById(R.id.tv_weather_temp)

        tvWeather = headerView.findViewById(R.id.tv_weather)
        tvWeatherTempL = headerView.findViewById(R.id.tv_weather_temp_l)
        tvWeatherTempH = headerView.findViewById(R.id.tv_weather_temp_h)

        tvWind = headerView.findViewById(R.id.tv_wind)
        tvAqi = headerView.findViewById(R.id.tv_aqi)
        flContent = headerView.findViewById(R.id.fl_content)
        ivLocation = headerView.findViewById(R.id.iv_location)

        tvCity.setText(area)
        // INVISIBLE rather than GONE keeps the icon's space on pages that are not the location
        // page.
        if(isLocation){
            ivLocation.visibility =  View.VISIBLE
        }else{
            ivLocation.visibility =  View.INVISIBLE
        }

        // 地板
        val footerView = LayoutInflater.from(activity)
            .inflate(R.layout.adapter_weather_7_day_fooder, null)
        ll24Title = footerView.findViewById(R.id.ll_24_title)
        ll24Content = footerView.findViewById(R.id.ll_24_content)
        rv24Hour = footerView.findViewById(R.id.rv_24_hour)
        tv15Day = footerView.findViewById(R.id.tv_15_day)
        tv40Day = footerView.findViewById(R.id.tv_40_day)


        // Hours scroll sideways in the footer.
        val linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        rv24Hour.layoutManager = linearLayoutManager

        weather24HourAdapter = Weather24HourAdapter(requireActivity())
        rv24Hour.adapter = weather24HourAdapter

        /**
         * 24小时天气
         */
        ll24Title.setOnClickListener {
            // The title disappears after one tap, so the insert ad and the 24-hour request run
            // once per expansion; onWeatherRefreshEvent is the only code here that shows the title
            // again.
            ll24Title.visibility = View.GONE
            ll24Content.visibility = View.VISIBLE
            // The insert ad is loaded alongside the request, and its close callback does nothing.
            GroMoreSdk.loadInsert(requireActivity(), object : InsertListener {
                override fun onInsertOver() {
                }
            })
            add24HData()
        }
        tv15Day.setOnClickListener {
            // Both detail screens get area and areaCode under the extras "area" and "areaCode",
            // read at click time, so a location changed by onWeatherRefreshEvent is passed on.
            val intent = Intent(context, Weather15DayActivity::class.java)
            intent.putExtra("area", area)
            intent.putExtra("areaCode", areaCode)
            requireActivity().startActivity(intent)
        }
        tv40Day.setOnClickListener {
            val intent = Intent(context, Weather40DayActivity::class.java)
            intent.putExtra("area", area)
            intent.putExtra("areaCode", areaCode)
            requireActivity().startActivity(intent)
        }
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvWeather.layoutManager = layoutManager
        // Putting header and footer into the 7-day adapter makes the whole page scroll as one
        // list.
        weather7DayAdapter = Weather7DayAdapter(requireActivity(), headerView, footerView)
        binding.rvWeather.adapter = weather7DayAdapter

    }

    /**
     * 第三方天气数据接口
     */
    private fun addData() {

        // The fragment's scope ends with it, so no answer reaches a fragment that is gone.
        lifecycleScope.launch(Dispatchers.IO) {
            val body = ShowapiRequest(
                Constant.weatherUrl + "/area-to-weather",
                Constant.appCode
            )
                .addTextPara("areaCode", areaCode)
                .addTextPara("area", area)
                .addTextPara("needMoreDay", "1") // 预报明天及以后的天气
                .addTextPara("needIndex", "1")// 生活指数
                .addTextPara("need3HourForcast", "1") // 3小时预报
                .addTextPara("needAlarm", "1")
                .addTextPara("needHourData", "1")// 小时数据

                .asByte
            // A failed request has no body; its empty text fails to parse below.
            val content = String(body ?: ByteArray(0))
            // Parsing and view updates go back to the main thread.
            withContext(Dispatchers.Main){
                // The spinner stops before parsing, so it ends on success, on an empty answer and
                // on a parse error alike.
                binding.smart.finishRefresh(true)
                try {
                    LogUtils.logError("当日天气返回：" + content)
                    // Gson returns null for empty text; reading showapi_res_body from that null
                    // then throws into the catch, while malformed JSON throws here and leaves the
                    // previous weatherReqBean in place.
                    val response = Gson().fromJson(content, WeatherReqBean1::class.java)
                    // Stored before the check, so an error answer is kept and makes onResume and
                    // onRefresh ask again.
                    weatherReqBean = response
                    // On a missing body or any non-zero ret_code, the header and rows keep their
                    // previous values.
                    if (response.showapi_res_body == null || response.showapi_res_body.ret_code != 0) {
                        // 错误上报
                        AdReportUtil().upDataError("当日天气返回数据为空：" + areaCode + "---" + area + "---" + content)
                        Toast.makeText(requireActivity(), "暂无数据！", Toast.LENGTH_LONG).show()
                        return@withContext
                    }
                    // 需要展示数据
                    arrayList7Day = arrayListOf(
                        response.showapi_res_body.f1,
                        response.showapi_res_body.f2,
                        response.showapi_res_body.f3,
                        response.showapi_res_body.f4,
                        response.showapi_res_body.f5,
                        response.showapi_res_body.f6,
                        response.showapi_res_body.f7
                    )

                    // The seven days go to the list in order, f1 first.
                    weather7DayAdapter.loadMoreData(arrayList7Day)

                    // 更新数据
                    weatherCode = response.showapi_res_body.now.weather_code
                    EventBus.getDefault().post(ChangeWeatherBgEvent(weatherCode))

                    // A degree sign is appended to each temperature; e.g. temperature 25 shows
                    // "25°".
                    tvWeatherTemp.setText("${response.showapi_res_body.now.temperature}°")
                    tvWeather.setText(response.showapi_res_body.now.weather)
                    // Today's low and high both come from f1: night temperature as the low, day
                    // temperature as the high.
                    tvWeatherTempL.setText("${response.showapi_res_body.f1.night_air_temperature}°")
                    tvWeatherTempH.setText("${response.showapi_res_body.f1.day_air_temperature}°")
                    // Direction and power are joined with no space between them.
                    tvWind.setText("${response.showapi_res_body.now.wind_direction}${response.showapi_res_body.now.wind_power}")
                    tvAqi.setText("空气质量：" + "${response.showapi_res_body.now.aqiDetail.quality}")

                } catch (e: Exception) {
                    // Any exception in the block lands here, including one from a field missing in
                    // the parsed answer.
                    AdReportUtil().upDataError("当日天气返回解析失败：" + areaCode + "---" + area + "---" + content)
                    Toast.makeText(requireActivity(), "解析失败！", Toast.LENGTH_LONG).show()
                }
            }
        }
        // Called as soon as the request is launched, not after it returns, so the ad reloads on
        // every fetch whatever the answer.
        addFeed(flContent)
    }
    /**
     * 24小时天气
     */
    private fun add24HData(){
        // Same pattern as addData but against /hour24 with only area and code, and it never
        // touches the refresh spinner.
        lifecycleScope.launch(Dispatchers.IO) {
            val body = ShowapiRequest(
                Constant.weatherUrl + "/hour24",
                Constant.appCode
            )
                .addTextPara("areaCode", areaCode)
                .addTextPara("area", area)
                .asByte
            val content = String(body ?: ByteArray(0))
            withContext(Dispatchers.Main){
                try {
                    LogUtils.logError("24小时天气返回：" + content)
                    val weatherReqBean24 = Gson().fromJson(content, WeatherReqBean24::class.java)
                    // A missing body and an empty hourList both count as no data.
                    if (weatherReqBean24.showapi_res_body == null || weatherReqBean24.showapi_res_body.hourList.isEmpty()) {
                        // 错误上报
                        AdReportUtil().upDataError("15日天气返回数据为空，showapi_res_body == null")
                        Toast.makeText(requireActivity(), "暂无数据！", Toast.LENGTH_LONG).show()
                        return@withContext
                    }
                    // Hourly entries go to the horizontal adapter in the footer.
                    weather24HourAdapter.loadMoreData(weatherReqBean24.showapi_res_body.hourList)

                } catch (e: Exception) {
                    // Only the raw text is reported here, without the area.
                    AdReportUtil().upDataError(content)
                    Toast.makeText(requireActivity(), "解析失败！", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Clearing first keeps the slot to the newest ad when addFeed runs again, as it does on each
     * fetch and each type-1 ChangeEvent.
     */
    private fun addFeed(content: FrameLayout) {
        //1 先去除之前的所有广告
        content.removeAllViews()

        GroMoreSdk.loadFeedIsVip(requireActivity(), content, object : FeedListener {
            // Closing the ad empties the slot again; onFeedView is left empty.
            override fun onFeedClose() {
                content.removeAllViews()
            }

            override fun onFeedView(view: View?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreateView; since this is onDestroy and not
        // onDestroyView, events can still arrive while the view is gone.
        EventBus.getDefault().unregister(this)
    }

    //收到类型为1的事件时重新加载信息流广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeEvent) {
        // Events of other types are ignored.
        if (event.type == 1) {
            addFeed(flContent)
        }
    }
    //刷新当前定位的天气数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherRefreshEvent(event: WeatherRefreshEvent) {
        // Only the location page reacts; pages for chosen cities ignore the event.
        if(isLocation){
            val locationCity = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
            // A null or empty saved city leaves the page unchanged.
            if(locationCity!=null&&locationCity.length!=0){
                //收起24小时天气
                ll24Title.visibility = View.VISIBLE
                ll24Content.visibility = View.GONE
                // The saved JSON supplies areaCn and areaCode, which replace area and areaCode
                // before addData runs, so the request and the detail-screen links use the new
                // place.
                val locationBean =
                    Gson().fromJson(locationCity, LocationBean::class.java)
                area = locationBean.areaCn
                areaCode = locationBean.areaCode
                tvCity.text = area
                addData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        //是否是当前定位
        if(isLocation){
            // On the location page the spinner stops at once after getLocation2 is called; this
            // page fetches again only from onResume or when a WeatherRefreshEvent arrives.
            AppUtils.getLocation2(requireActivity())
            binding.smart.finishRefresh(true)
        }else{
            // On other pages a pull repeats the request only when the last answer is missing or
            // failed, the same test onResume uses; a good answer just ends the spinner, and
            // addData ends it itself once its answer arrives.
            if (weatherReqBean != null) {
                if (weatherReqBean!!.showapi_res_body == null) {
                    addData()
                } else if (weatherReqBean!!.showapi_res_body.ret_code != 0) {
                    addData()
                }else{
                    binding.smart.finishRefresh(true)
                }
            } else {
                addData()
            }
        }
    }
}
