/*
 * Event object holding one mutable weather code string.
 */
package com.belroto.weather.event

class ChangeWeatherBgEvent(var weatherCode: String) {
}
