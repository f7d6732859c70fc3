/*
 * Declares the weather repository type, which has no members.
 */
package com.belroto.weather.net.repository

interface WeatherRepository {

}
