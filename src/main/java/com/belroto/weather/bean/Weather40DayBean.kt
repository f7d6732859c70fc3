/*
 * Serializable holder for area identifiers, a remark, a String ret_code and a list of Day40List
 * entries.
 */
package com.belroto.weather.bean

import java.io.Serializable
import java.util.ArrayList

data class Weather40DayBean(
    var remark: String,
    var areaid: String,
    var ret_code: String,
    var area: String,
    var areaCode: String,
    var day40List: ArrayList<Day40List>
) : Serializable //未来40天的天气
