/*
 * Mutable record of eight province, area and city strings, serializable and compared by value
 * across all fields.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class AreaListBean(
    var provEn: String,
    var provCn: String,
    var areaCode: String,
    var areaId: String,
    var areaEn: String,
    var areaCn: String,
    var cityEn: String,
    var cityCn: String
):Serializable
