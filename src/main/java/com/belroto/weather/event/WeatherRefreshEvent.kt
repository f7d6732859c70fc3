package com.belroto.weather.event

/**
 * A new location was stored; the location page reloads its weather.
 */
class WeatherRefreshEvent(var type: Int)
