/*
 * Retrofit interface for the ad endpoints; Retrofit generates its implementation and decodes each
 * response body into an ApiResponse.
 */
package com.belroto.network.repository.service

import com.belroto.network.model.ad.AdConfigBean
import com.belroto.network.network.ApiResponse
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdApiService {

    /**
     * The leading slash makes the path absolute, so any path segment in the base URL is dropped.
     */
    @GET("/dmc/config/getAdConfig")
    suspend fun getAdConfig(@Query("oaid") oaid: String): ApiResponse<AdConfigBean>


    /**
     * Each map entry becomes one field in the URL-encoded body.
     */
    @FormUrlEncoded
    @POST("/dmc/record/create")
    suspend fun recordCreate(
        @FieldMap params: HashMap<String, String>
    ): ApiResponse<Any>


    @FormUrlEncoded
    @POST("/dmc/record/createErrorLog")
    suspend fun recordCreateErrorLog(
        @Field("log")log: String
    ): ApiResponse<Any>
}
