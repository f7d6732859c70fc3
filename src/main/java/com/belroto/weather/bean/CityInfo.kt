package com.belroto.weather.bean

import java.io.Serializable

/**
 * c1 area id, c3 area name, c5 city name, c7 province name, as the weather API names them.
 */
data class CityInfo(
    var c1: String = "",
    var c3: String = "",
    var c5: String = "",
    var c7: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Serializable
