/*
 * Ten string fields, each empty by default; as a Serializable, an instance can go into an Intent
 * extra or a Bundle.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class AqiDetail(
    var aqi: String = "",
    var quality: String = "",
    var pm2_5: String = "",
    var pm10: String = "",
    var so2: String = "",
    var no2: String = "",
    var co: String = "",
    var o3: String = "",
    var primary_pollutant: String = "",
    var area: String = ""
) : Serializable
