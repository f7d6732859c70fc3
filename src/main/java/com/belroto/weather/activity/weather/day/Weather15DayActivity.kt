/*
 * Shows a fifteen-day forecast for one area. onCreate reads the area name and code from the
 * launching intent, inflates the binding and sets the title bar, then runs initViews, loads a feed
 * ad into flContent and calls GroMoreSdk.loadInsert. initViews attaches a vertical list with its
 * adapter and starts addData, which fetches the day15 forecast on a background coroutine and hands
 * the parsed dayList to the adapter on the main thread. Empty or unparseable answers are reported
 * through AdReportUtil and shown as a toast instead of rows.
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
import com.belroto.weather.adapter.weather.Weather15DayAdapter
import com.belroto.weather.bean.WeatherReqBean15
import com.belroto.weather.databinding.ActivityWeather15DayBinding
import com.belroto.weather.values.Constant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Weather15DayActivity : BaseActivity() {

    private lateinit var binding: ActivityWeather15DayBinding
    /**
     * Both defaults are replaced in onCreate; the values are later sent as the area and areaCode
     * request parameters.
     */
    private var area = "北京"
    private var areaCode = "110000"

    /**
     * Assigned in initViews before addData is called, so the coroutine's result always finds it
     * initialised.
     */
    lateinit var weather15DayAdapter:Weather15DayAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required: a missing one makes !! throw, and the screen fails before any
        // view is built.
        area = intent.getStringExtra("area")!!
        areaCode = intent.getStringExtra("areaCode")!!
        binding = ActivityWeather15DayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.inTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.inTitle.tvTitle.text = "15日天气"

        // Must follow setContentView, since it configures binding.rv15Day and starts the request.
        initViews()
        addFeed()
        GroMoreSdk.loadInsert(this, object : InsertListener {
            override fun onInsertOver() {
            }
        })
    }

    private fun initViews(){
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rv15Day.layoutManager = mLayoutManager
        weather15DayAdapter = Weather15DayAdapter(this)
        binding.rv15Day.adapter = weather15DayAdapter
        // Called only here, after the adapter is attached, so the callback's loadMoreData has a
        // target.
        addData()
    }

    private fun addData(){
        // The request is built and read on the IO dispatcher, and parsing and UI updates switch
        // back to Main below. The activity's scope ends with it, so no answer reaches a closed
        // screen.
        lifecycleScope.launch(Dispatchers.IO) {
                // For example, area 北京 with code 110000 sends both as text parameters to
                // weatherUrl followed by /day15.
                val req = ShowapiRequest(Constant.weatherUrl + "/day15", Constant.appCode)
                    .addTextPara("areaCode",areaCode)
                    .addTextPara("area",area)
            val body = req.asByte
            // A failed request has no body; its empty text fails to parse in the try block below,
            // which reports it and shows the toast.
            val content = String(body ?: ByteArray(0))
            withContext(Dispatchers.Main) {
                try {
                    // The raw text is logged before parsing, so malformed answers stay visible in
                    // the log.
                    LogUtils.logError("15日天气返回：" + content)
                    val response = Gson().fromJson(content, WeatherReqBean15::class.java)
                    // A body whose dayList has no entries counts as no data too, and is reported
                    // with the same message as a missing body.
                    if (response.showapi_res_body == null
                        || response.showapi_res_body.dayList.isEmpty()
                    ) {
                        AdReportUtil().upDataError("15日天气返回数据为空，showapi_res_body == null")
                        Toast.makeText(this@Weather15DayActivity,"暂无数据！",Toast.LENGTH_LONG).show()
                    } else {
                        weather15DayAdapter.loadMoreData(response.showapi_res_body.dayList)
                    }
                } catch (e: Exception) {
                    // The whole raw answer, not the exception, is what gets reported.
                    AdReportUtil().upDataError(content)
                    Toast.makeText(this@Weather15DayActivity,"解析失败！",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun addFeed(){
        // Clearing first means the container holds only what this load adds.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(this, binding.flContent,
            object : FeedListener {
                override fun onFeedView(feedAdView: View?) {
                }

                override fun onFeedClose() {
                    // Closing the feed empties the container again, leaving flContent blank.
                    binding.flContent.removeAllViews()
                }
            })
    }
}
