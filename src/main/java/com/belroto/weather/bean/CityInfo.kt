package com.belroto.weather.bean

import java.io.Serializable

/**
 * The city info (c1 area id, c3 area name, c5 city name, c7 province name) that the weather API
 * sends with the day's weather. The app reads none of it.
 */
class CityInfo : Serializable
