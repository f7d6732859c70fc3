/*
 * Holds one weather result as a Serializable data class: seven FDay fields f1 to f7, hourly data,
 * city info, now, an alarm list, remark, time and an Int ret_code.
 */
package com.belroto.weather.bean

import java.io.Serializable
import java.util.ArrayList

data class Weather1DayBean(
    var f1: FDay,
    var f2: FDay,
    var f3: FDay,
    var f4: FDay,
    var f5: FDay,
    var f6: FDay,
    var f7: FDay,
    var hourDataList: ArrayList<HourDataList>,
    var cityInfo: CityInfo,
    var now: Now,
    var alarmList: ArrayList<AlarmList>,
    var remark: String,
    var time: String,
    var ret_code: Int
) : Serializable //未来七天的天气
