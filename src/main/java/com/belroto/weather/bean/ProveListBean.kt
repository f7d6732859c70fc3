/*
 * Groups a province's provEn and provCn names with its mutable ArrayList of CityListBean entries.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class ProveListBean(
    var provEn: String,
    var provCn: String,
    var cityList: ArrayList<CityListBean>
) : Serializable
