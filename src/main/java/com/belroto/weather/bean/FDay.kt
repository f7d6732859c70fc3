/*
 * Holds one forecast day as plain strings in matching day and night fields, plus a weekday number,
 * a list of strings and an Index.
 */
package com.belroto.weather.bean

import java.io.Serializable

/**
 * Java serialization also writes index and _3hourForcast, so Index must itself be Serializable or
 * writing an FDay throws NotSerializableException.
 */
data class FDay
(
    var day_wind_power:String,
    var night_wind_power:String,
    var night_weather_code:String,
    var day_weather:String,
    var sun_begin_end:String,
    var night_weather_pic:String,
    var index:Index,
    var day_weather_code:String,
    var _3hourForcast:ArrayList<String>,
    var day:String,
    var night_weather:String,
    var ziwaixian:String,
    var jiangshui:String,
    var day_wind_direction:String,
    var night_wind_direction:String,
    var night_air_temperature:String,
    var air_press:String,
    var weekday:Int,
    var day_weather_pic:String,
    var day_air_temperature:String
): Serializable
