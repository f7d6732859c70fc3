/*
 * Holds one hourly weather entry as mutable strings plus a nested AqiDetail, and can be written
 * with Java object serialization.
 */
package com.belroto.weather.bean

import java.io.Serializable

/**
 * Serializing an instance fails unless AqiDetail is also Serializable.
 */
data class HourDataList(
    var wind_direction: String,
    var aqi: String,
    var weather_pic: String,
    var wind_power: String,
    var temperature_time: String,
    var rain: String,
    var weather_code: String,
    var sd: String,
    var temperature: String,
    var aqiDetail: AqiDetail,
    var weather: String
):Serializable
