/*
 * Mutable, serializable record of a location's name strings, its areaCode, and log and lat
 * doubles.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class LocationBean(
    var provCn: String,
    var cityCn: String,
    var areaCn: String,
    var areaCode: String,
    var log: Double,
    var lat: Double
) : Serializable
