/*
 * Holds one day's forecast as plain strings, split into daytime and night values, and supports
 * Java serialization through Serializable.
 */
package com.belroto.weather.bean

import java.io.Serializable

/**
 * All fifteen properties are non-null Strings without defaults, so every value must be supplied at
 * construction.
 */
data class DayList(
    var night_weather_pic: String,
    var daytime: String,
    var day_wind_direction: String,
    var day_weather_code: String,
    var area: String,
    var night_wind_power: String,
    var night_weather_code: String,
    var areaCode: String, var day_weather: String,
    var day_air_temperature: String,
    var night_wind_direction: String,
    var night_weather: String,
    var night_air_temperature: String,
    var day_weather_pic: String,
    var day_wind_power: String,
) : Serializable
