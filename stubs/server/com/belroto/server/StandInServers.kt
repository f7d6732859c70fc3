package com.belroto.server

import com.belroto.weather.values.Constant
import java.io.File
import java.net.URI

/**
 * Starts the stand-in backend and weather servers once, on the ports of the app's base URLs
 * (com.belroto.weather.values.Constant), which name this machine.
 */
object StandInServers {
    val backend: BackendServer by lazy {
        BackendServer(URI(Constant.appUrl).port, File("stubs/server/avatar.png")).also { it.start() }
    }

    val weather: WeatherServer by lazy {
        WeatherServer(URI(Constant.weatherUrl).port, Constant.appCode, File("src/main/assets/area.json"), File("src/main/res/mipmap-xxhdpi")).also { it.start() }
    }

    fun start() {
        backend
        weather
    }
}
