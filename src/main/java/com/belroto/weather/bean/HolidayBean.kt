/*
 * Pairs a holiday string with an integer state, both Java-serializable.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class HolidayBean
(
    var holiday:String,
    var state:Int
) : Serializable {

}
