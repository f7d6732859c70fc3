/*
 * Holds one hourly weather entry for a named area, with every field kept as a string, and can be
 * written with Java object serialization.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class HourList(
    var time: String,
    var wind_direction: String,

    var wind_power: String,
    var areaid: String,
    var weather_code: String,
    var temperature: String,
    var area: String,
    var weather: String
):Serializable
