/*
 * Carries the same eight strings as AreaListBean, yet generated equality never matches an
 * AreaListBean holding identical values.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class CityBean(
    var provEn: String,
    var provCn: String,
    var areaCode: String,
    var areaId: String,
    var areaEn: String,
    var areaCn: String,
    var cityEn: String,
    var cityCn: String
): Serializable
