/*
 * Bundles ret_code, remark and area identifiers with an ArrayList of DayList entries into one
 * Serializable data class.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class Weather15DayBean(
    var remark: String,
    var areaid: String,
    var ret_code: String,
    var area: String,
    var areaCode: String,
    var dayList: ArrayList<DayList>
) : Serializable
