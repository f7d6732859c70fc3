/*
 * Holds current-conditions fields, all Strings apart from the nested aqiDetail, so callers parse
 * any numbers themselves.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class Now(
    var wind_direction: String,
    var aqi: String,
    var weather_pic: String,
    var wind_power: String,
    var temperature_time: String,
    var rain: String,
    var weather_code: String,
    var temperature: String,
    var sd: String,
    var weather: String,
    var aqiDetail: AqiDetail
) : Serializable
