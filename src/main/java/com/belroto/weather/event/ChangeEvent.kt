package com.belroto.weather.event

/**
 * type 1: the user became ad-free, so feed ads are reloaded.
 */
class ChangeEvent(var type: Int)
