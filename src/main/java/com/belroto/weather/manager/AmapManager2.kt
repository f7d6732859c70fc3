/*
 * Gets one location fix from the AMap SDK with the same client setup and acceptance rules as
 * AmapManager. The only difference is on success: it stores the LocationBean in Common, caches it
 * as JSON and posts only WeatherRefreshEvent(0), with no CityChangeEvent. Every listener path
 * stops the client.
 */
package com.belroto.weather.manager

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.event.WeatherRefreshEvent
import com.belroto.weather.values.Common
import com.belroto.weather.values.MMKVConstant
import org.greenrobot.eventbus.EventBus

/**
 * Description: 高德地图 -> 获取定位2
 */
class AmapManager2 {
    private var aMapLocationClient: AMapLocationClient? = null
    private var mOption: AMapLocationClientOption? = null
    private var startTime: Long = 0 //定位开始时间
    fun startLocation(context: Context) {
        //隐私权申明
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        // Consent above is reported before the client is first constructed here, as the SDK
        // expects; later calls reuse this client and its listener and only restart it.
        if (null == aMapLocationClient) {
            aMapLocationClient = AMapLocationClient(context)
            //设置定位监听
            aMapLocationClient?.setLocationListener(listener)
        }
        if (null == mOption) {
            mOption = AMapLocationClientOption()
            //设置定位模式为Hight_Accuracy，高精度模式。
            mOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否gps优先
            mOption?.isGpsFirst = false
            //设置网络请求超时时间
            mOption?.httpTimeOut = 30000
            //设置定位间隔,单位毫秒
            mOption?.interval = 2000
            //设置是否返回地址信息
            mOption?.isNeedAddress = true
            //设置是否只定位一次
            mOption?.isOnceLocation = true
            //单次定位时返回最近的定位结果
            mOption?.isOnceLocationLatest = true
            //设置定位协议为HTTPS
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
            //设置是否开启传感器
            mOption?.isSensorEnable = true
            //设置是否开启wifi扫描
            mOption?.isWifiScan = true
            //设置是否使用缓存定位
            mOption?.isLocationCacheEnable = true
            //设置逆地址解析返回的地址描述语言
            mOption?.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        }
        //给定位客户端对象设置定位参数
        aMapLocationClient!!.setLocationOption(mOption)
        aMapLocationClient!!.startLocation()
        startTime = System.currentTimeMillis()
    }

    /**
     * 定位监听
     */
    private val listener = AMapLocationListener { location ->
        if (null != location) {
            // Zero or negative coordinates are treated as no fix and skip straight to
            // stopLocation.
            if (location.longitude > 0 && location.latitude > 0) {
                //省、市、区都不为空
                if (location.city.isNotEmpty() && location.province.isNotEmpty()
                    && location.district.isNotEmpty()
                ) {
                    // Shared through Common for other code; the JSON copy under LOCATION_CITY
                    // keeps it across launches.
                    Common.locationBean =
                        LocationBean(
                            location.province, location.city, location.district, location.adCode,
                            location.longitude, location.latitude
                        )
                    //缓存起来
                    MMKVUtil.put(MMKVConstant.LOCATION_CITY, Gson().toJson(Common.locationBean))
                    EventBus.getDefault().post(WeatherRefreshEvent(0))
                    aMapLocationClient!!.stopLocation()
                    // Returning here keeps the final stopLocation from running a second time.
                    return@AMapLocationListener
                }
                // Resets startTime only once at least 5000 ms have passed since startLocation,
                // e.g. a callback at 6000 ms sets it to 0 while one at 3000 ms leaves it.
                if (startTime != 0L && (System.currentTimeMillis() - startTime >= 5000L)) {
                    startTime = 0
                }
            }
        }
        // Reached for a null location, bad coordinates or an incomplete address; it ends the
        // request without posting any event.
        aMapLocationClient!!.stopLocation()
    }
}
