/*
 * Serializable holder for area identifiers, a remark, a String ret_code (an Int in
 * Weather1DayBean) and a list of HourList entries.
 */
package com.belroto.weather.bean

import java.io.Serializable
import java.util.ArrayList

data class Weather24HourBean(
    var remark: String,
    var areaid: String,
    var ret_code: String,
    var area: String,
    var areaCode: String,
    var hourList: ArrayList<HourList>
) : Serializable
