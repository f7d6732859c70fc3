/*
 * Builds one shared, lenient Gson that reads and writes dates as year-month-day
 * hour:minute:second.
 */
package com.belroto.weather.net.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {
    val gson: Gson = GsonBuilder()
        .disableInnerClassSerialization()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setLenient()
        .create()
}
