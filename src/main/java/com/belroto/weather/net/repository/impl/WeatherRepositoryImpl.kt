/*
 * Implements WeatherRepository and lazily creates a WeatherApiService through
 * NetworkFactory.createRetrofit, so the service is built only when first read.
 */
package com.belroto.weather.net.repository.impl

import com.belroto.network.net.NetworkFactory
import com.belroto.weather.net.repository.WeatherRepository
import com.belroto.weather.net.repository.service.WeatherApiService

class WeatherRepositoryImpl : WeatherRepository {
    private val weatherService by lazy {
        NetworkFactory.createRetrofit("").create(WeatherApiService::class.java)
    }


}
