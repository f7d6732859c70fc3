package com.belroto.server

import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Random

/**
 * Stand-in for the ShowAPI weather API on this machine: /area-to-weather, /hour24, /day15 and
 * /day40 in the ShowAPI envelope. It refuses a request without the app code, finds the area by
 * areaCode (then by name) in the app's area list, and computes the forecast from the request:
 * dates from today, hours from the current hour, and weather drawn from a small table by a
 * generator seeded with the areaCode and the date, so the same request gives the same answer.
 * The weather pictures it names are its own: /icon/day/CODE.png and /icon/night/CODE.png serve the
 * app's icon_day_CODE placeholder from the icons folder.
 */
class WeatherServer(private val port: Int, private val appCode: String, areaFile: File, private val icons: File) {

    /** Answers a body that is not JSON when set; tests set it. */
    @Volatile var malformed = false

    /** Closes each request's connection without an answer when set, as a network failure does; tests set it. */
    @Volatile var down = false

    private val areas: List<Map<String, String>> =
        gson.fromJson(areaFile.readText(), object : TypeToken<List<Map<String, String>>>() {}.type)

    /** Weather codes as MainActivity.setWeatherBg and the icon_day_ placeholders know them. */
    private val weathers = listOf("00" to "晴", "01" to "多云", "02" to "阴", "03" to "阵雨", "07" to "小雨",
        "08" to "中雨", "13" to "阵雪", "14" to "小雪", "18" to "雾", "53" to "霾")
    private val winds = listOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
    private val indexKeys = listOf("yh", "zs", "cl", "travel", "comfort", "beauty", "pj", "dy", "nl", "pk", "uv", "ag",
        "aqi", "gj", "mf", "ls", "glass", "xq", "ac", "sports", "clothes", "hc", "wash_car", "cold")
    private val day = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val minute = DateTimeFormatter.ofPattern("yyyyMMddHHmm")

    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                exchange.json(500, envelope(-1, e.toString(), null))
            }
        }
        createContext("/icon/") { it.png(File(icons, "icon_day_" + it.requestURI.path.substringAfterLast('/'))) }
    }

    fun start() = server.start()

    private fun envelope(code: Int, error: String, body: Any?) =
        mapOf("showapi_res_code" to code, "showapi_res_error" to error, "showapi_res_id" to "standin", "showapi_fee_num" to "0",
            "showapi_res_body" to body)

    private fun handle(exchange: HttpExchange) {
        if (down) return exchange.close()
        if (exchange.requestHeaders.getFirst("Authorization") != "APPCODE $appCode") {
            return exchange.json(403, envelope(-1, "appcode is invalid", null))
        }
        if (malformed) return exchange.json(200, "<html>busy</html>")
        val params = exchange.params()
        val code = params["areaCode"] ?: ""
        val name = params["area"] ?: ""
        val area = areas.find { it["areaCode"] == code && code.isNotEmpty() }
            ?: areas.find { name.isNotEmpty() && (it["areaCn"] == name || name.startsWith(it["areaCn"]!!)) }
            ?: return exchange.json(200, envelope(0, "", mapOf("ret_code" to -1, "remark" to "找不到该地区")))
        val today = LocalDate.now()
        val place = mapOf("area" to area["areaCn"], "areaCode" to area["areaCode"], "areaid" to area["areaId"])
        val body: Any = when (exchange.requestURI.path) {
            "/area-to-weather" -> today(area, today)
            "/hour24" -> place + mapOf("ret_code" to "0", "remark" to "", "hourList" to hours(area))
            "/day15" -> place + mapOf("ret_code" to "0", "remark" to "", "dayList" to (0L until 15).map { dayList(area, today.plusDays(it)) })
            "/day40" -> place + mapOf("ret_code" to "0", "remark" to "", "day40List" to (0L until 40).map { dayList(area, today.plusDays(it)) })
            else -> return exchange.json(404, envelope(-1, "no such api", null))
        }
        exchange.json(200, envelope(0, "", body))
    }

    private fun random(area: Map<String, String>, key: String) = Random((area["areaCode"] + key).hashCode().toLong())

    /** Day and night weather, temperatures and wind of one area on one date. */
    private fun weatherOf(area: Map<String, String>, date: LocalDate): Map<String, Any> {
        val r = random(area, date.format(day))
        val (dayCode, dayWeather) = weathers[r.nextInt(weathers.size)]
        val (nightCode, nightWeather) = weathers[r.nextInt(weathers.size)]
        val high = 5 + r.nextInt(25)
        return mapOf(
            "day_weather" to dayWeather, "day_weather_code" to dayCode, "night_weather" to nightWeather,
            "night_weather_code" to nightCode, "day_air_temperature" to "$high", "night_air_temperature" to "${high - 4 - r.nextInt(8)}",
            "day_wind_direction" to winds[r.nextInt(winds.size)], "day_wind_power" to "${1 + r.nextInt(4)}级",
            "night_wind_direction" to winds[r.nextInt(winds.size)], "night_wind_power" to "${1 + r.nextInt(3)}级",
            "day_weather_pic" to "http://localhost:$port/icon/day/$dayCode.png", "night_weather_pic" to "http://localhost:$port/icon/night/$nightCode.png"
        )
    }

    private fun dayList(area: Map<String, String>, date: LocalDate) =
        weatherOf(area, date) + mapOf("daytime" to date.format(day), "area" to area["areaCn"], "areaCode" to area["areaCode"], "areaid" to area["areaId"])

    private fun aqi(r: Random): Map<String, String> {
        val aqi = 20 + r.nextInt(180)
        val quality = when {
            aqi <= 50 -> "优"
            aqi <= 100 -> "良"
            aqi <= 150 -> "轻度污染"
            else -> "中度污染"
        }
        return mapOf("aqi" to "$aqi", "quality" to quality, "pm2_5" to "${aqi / 2}", "pm10" to "$aqi")
    }

    private fun today(area: Map<String, String>, today: LocalDate): Map<String, Any> {
        val days = (0L until 7).map { offset ->
            val date = today.plusDays(offset)
            val r = random(area, "index" + date.format(day))
            // Every area and day gets the same fixed sunrise and sunset times, UV text, air
            // pressure and index entries, and an empty _3hourForcast list; the ShowAPI service
            // reports these for the actual place and date.
            weatherOf(area, date) + mapOf(
                "day" to date.format(day), "weekday" to date.dayOfWeek.value, "sun_begin_end" to "07:00|17:30",
                "ziwaixian" to "弱", "jiangshui" to "${r.nextInt(100)}%", "air_press" to "1015 hPa", "_3hourForcast" to emptyList<String>(),
                "index" to indexKeys.associateWith { mapOf("title" to "适宜", "desc" to "天气条件适宜。") }
            )
        }
        val f1 = days[0]
        val r = random(area, "now" + today.format(day))
        val low = (f1["night_air_temperature"] as String).toInt()
        val high = (f1["day_air_temperature"] as String).toInt()
        val aqiDetail = aqi(r)
        // The current temperature is drawn between that day's night and day temperatures, rain is
        // always "0", and hourDataList and alarmList below are always empty; the ShowAPI service
        // answers observed values for these.
        val now = mapOf(
            "temperature" to "${low + r.nextInt(high - low + 1)}", "weather" to f1["day_weather"], "weather_code" to f1["day_weather_code"],
            "weather_pic" to f1["day_weather_pic"], "wind_direction" to f1["day_wind_direction"], "wind_power" to f1["day_wind_power"],
            "temperature_time" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), "rain" to "0", "sd" to "${30 + r.nextInt(60)}%",
            "aqi" to aqiDetail["aqi"], "aqiDetail" to aqiDetail
        )
        val cityInfo = mapOf("c1" to area["areaId"], "c3" to area["areaCn"], "c5" to area["cityCn"], "c7" to area["provCn"])
        return (1..7).associate { "f$it" to days[it - 1] } + mapOf(
            "now" to now, "cityInfo" to cityInfo, "hourDataList" to emptyList<Any>(), "alarmList" to emptyList<Any>(),
            "remark" to "", "time" to LocalDateTime.now().format(minute), "ret_code" to 0
        )
    }

    private fun hours(area: Map<String, String>): List<Map<String, Any?>> {
        val start = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0)
        return (0L until 24).map { offset ->
            val time = start.plusHours(offset)
            val r = random(area, time.format(minute))
            val (code, weather) = weathers[r.nextInt(weathers.size)]
            mapOf("time" to time.format(minute), "weather" to weather, "weather_code" to code, "temperature" to "${r.nextInt(30)}",
                "wind_direction" to winds[r.nextInt(winds.size)], "wind_power" to "${1 + r.nextInt(4)}级",
                "area" to area["areaCn"], "areaid" to area["areaId"])
        }
    }
}
