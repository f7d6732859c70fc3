package com.belroto.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder

/** Helpers shared by the stand-in servers: request parameters, JSON answers and pictures. */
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

/** Answers the PNG file, or 404 when there is none. */
internal fun HttpExchange.png(file: File) {
    if (!file.isFile) return json(404, mapOf("msg" to "no such picture"))
    responseHeaders.add("Content-Type", "image/png")
    sendResponseHeaders(200, file.length())
    responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
}
