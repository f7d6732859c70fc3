/*
 * Holds one day's forecast for an area as sixteen strings, with separate day and night weather,
 * codes, pictures, temperatures and wind.
 */
package com.belroto.weather.bean

import java.io.Serializable

/**
 * Every field is a non-null String with no default, so all sixteen must be given when
 * constructing; Serializable allows Java serialization of instances.
 */
data class Day40List(
    var night_weather_pic: String,
    var daytime: String,
    var day_wind_direction: String,
    var day_weather_code: String,
    var area: String,
    var night_wind_power: String,
    var night_weather_code: String,
    var areaCode: String,
    var areaid: String,
    var day_weather: String,
    var day_air_temperature: String,
    var night_wind_direction: String,
    var night_weather: String,
    var night_air_temperature: String,
    var day_weather_pic: String,
    var day_wind_power: String
):Serializable {
}
