/*
 * Shows a forty-day forecast for one area. onCreate takes the area name and code from the intent,
 * inflates the binding, sets the back button and title, then runs initViews, puts a feed ad into
 * flContent and calls GroMoreSdk.loadInsert. initViews sets a vertical list and adapter and then
 * calls addData, which requests the day40 forecast off the main thread and passes day40List to the
 * adapter once back on Main. A missing, empty or unparseable answer is reported through
 * AdReportUtil and shown as a toast.
 */
package com.belroto.weather.activity.weather.day

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.show.api.ShowapiRequest
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.network.utils.LogUtils
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.adapter.weather.Weather40DayAdapter
import com.belroto.weather.bean.WeatherReqBean40
import com.belroto.weather.databinding.ActivityWeather40DayBinding
import com.belroto.weather.values.Constant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Weather40DayActivity : BaseActivity() {

    private lateinit var binding: ActivityWeather40DayBinding
    /**
     * Overwritten in onCreate from the intent; read later when the request parameters are added.
     */
    private var area = "北京"
    private var areaCode = "110000"

    /**
     * Set in initViews just before addData, so the result handler never meets it uninitialised.
     */
    lateinit var weather40DayAdapter: Weather40DayAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be present; otherwise !! throws before the layout is inflated.
        area = intent.getStringExtra("area")!!
        areaCode = intent.getStringExtra("areaCode")!!
        binding = ActivityWeather40DayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.inTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.inTitle.tvTitle.text = "40日天气"

        // Runs after setContentView because it uses binding.rv40Day and launches the network
        // request.
        initViews()
        addFeed()
        GroMoreSdk.loadInsert(this, object : InsertListener {
            override fun onInsertOver() {
            }
        })
    }

    private fun initViews(){
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rv40Day.layoutManager = mLayoutManager
        weather40DayAdapter = Weather40DayAdapter(this)
        binding.rv40Day.adapter = weather40DayAdapter
        // The only call site, placed after the adapter is set so loadMoreData has somewhere to go.
        addData()
    }

    private fun addData(){
        // The request is built and read on the IO dispatcher, and parsing and UI updates switch
        // back to Main below. The activity's scope ends with it, so no answer reaches a closed
        // screen.
        lifecycleScope.launch(Dispatchers.IO) {
            // For example, area 北京 and code 110000 become text parameters on weatherUrl followed
            // by /day40.
            val req = ShowapiRequest(Constant.weatherUrl + "/day40", Constant.appCode)
                .addTextPara("areaCode",areaCode)
                .addTextPara("area",area)
            val body = req.asByte
            // A failed request has no body; its empty text fails to parse in the try block below,
            // which reports it and shows the toast.
            val content = String(body ?: ByteArray(0))
            withContext(Dispatchers.Main) {
                try {
                    // Logged before parsing, so even answers that fail to parse can be inspected.
                    LogUtils.logError("40日天气返回：" + content)
                    val response = Gson().fromJson(content, WeatherReqBean40::class.java)
                    // An empty day40List is treated like a missing body and reported with the same
                    // message.
                    if (response.showapi_res_body == null
                        || response.showapi_res_body.day40List.isEmpty()
                    ) {
                        AdReportUtil().upDataError("40日天气返回数据为空，showapi_res_body == null")
                        Toast.makeText(this@Weather40DayActivity,"暂无数据！",Toast.LENGTH_LONG).show()
                    } else {
                        weather40DayAdapter.loadMoreData(response.showapi_res_body.day40List)
                    }
                } catch (e: Exception) {
                    // The raw answer text is reported in place of the exception.
                    AdReportUtil().upDataError(content)
                    Toast.makeText(this@Weather40DayActivity,"解析失败！",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun addFeed(){
        // Emptied first so only the view added by this load sits in the container.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(this, binding.flContent,
            object : FeedListener {
                override fun onFeedView(feedAdView: View?) {
                }

                override fun onFeedClose() {
                    // On close the container is cleared, so the ad area stays empty.
                    binding.flContent.removeAllViews()
                }
            })
    }
}
