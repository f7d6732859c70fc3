/*
 * Holds one alarm's place, issue time, text and signal type and level, and is Serializable.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class AlarmList(
        var city: String,
        var issueContent: String,
        var issueTime: String,
        var province: String,
        var signalLevel: String,
        var signalType: String
): Serializable
