package com.belroto.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** Helpers shared by the stand-in servers: request parameters and JSON answers. */
internal val gson = Gson()

/** The query string and, for a form post, the form fields. */
internal fun HttpExchange.params(): Map<String, String> {
    val body = requestBody.readBytes().toString(Charsets.UTF_8)
    return (listOf(requestURI.rawQuery ?: "") + body).flatMap { it.split("&") }.filter { it.contains("=") }
        .associate { pair ->
            val (k, v) = pair.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}

internal fun HttpExchange.json(status: Int, value: Any?) {
    val bytes = gson.toJson(value).toByteArray()
    responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
