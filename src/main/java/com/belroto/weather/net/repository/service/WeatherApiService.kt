/*
 * Declares the service interface that WeatherRepositoryImpl creates; it has no methods.
 */
package com.belroto.weather.net.repository.service

interface WeatherApiService {

}
