/*
 * Response envelope: four string status fields and a Weather40DayBean body, all mutable and
 * Java-serializable.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class WeatherReqBean40(
    var showapi_res_error: String,
    var showapi_res_id: String,
    var showapi_res_code: String,
    var showapi_fee_num: String,
    var showapi_res_body: Weather40DayBean
): Serializable
