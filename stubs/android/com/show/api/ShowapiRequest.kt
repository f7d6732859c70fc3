package com.show.api

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the ShowAPI Java SDK (not served): posts the text parameters as a form to the URL,
 * with the app code in the Authorization header that market APIs take.
 */
class ShowapiRequest(private val url: String, private val appCode: String) {

    private val params = LinkedHashMap<String, String>()

    fun addTextPara(name: String, value: String): ShowapiRequest {
        params[name] = value
        return this
    }

    /** The response body, or null when the request fails. */
    val asByte: ByteArray?
        get() = try {
            val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            val request = Request.Builder().url(url).header("Authorization", "APPCODE $appCode").post(form).build()
            client.newCall(request).execute().use { it.body()?.bytes() }
        } catch (e: Exception) {
            null
        }

    private companion object {
        val client: OkHttpClient = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()
    }
}
