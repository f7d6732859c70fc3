/*
 * Exposes a single WeatherRepository, built as WeatherRepositoryImpl on first access and reused
 * afterwards.
 */
package com.belroto.weather.net.net

import com.belroto.weather.net.repository.WeatherRepository
import com.belroto.weather.net.repository.impl.WeatherRepositoryImpl

object Repositories {
    val weatherRepository: WeatherRepository by lazy {
        WeatherRepositoryImpl()
    }
}
