/*
 * Builds Retrofit instances that share one OkHttp client and parse JSON bodies with Gson. The
 * interceptor reads the token and Constants on each request rather than once. A token stored
 * later, or values set by NetWorkSdk.init after the client exists, are therefore still sent.
 */
package com.belroto.network.net

import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.constants.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkFactory {

    /**
     * Every request carries the stored token and the app's channel, project id and version.
     */
    private val client: OkHttpClient by lazy {
        // A timeout throws, which ResultTransformer.asResult turns into Error(-1, message).
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("token", MMKVUtil.getString(MMKVConstant.APP_TOKEN) ?: "")
                        .header("channel", Constants.channel)
                        .header("projectId", Constants.projectId)
                        .header("version", Constants.version)
                        .build()
                )
            }
            .build()
    }

    /**
     * Each call makes a new Retrofit that shares the client; Retrofit requires baseUrl to end in a
     * slash.
     */
    fun createRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
