/*
 * Retrofit interface for the app endpoints under /dmc, mixing GET calls with query parameters and
 * form-encoded POSTs whose fields come from string maps. Each method suspends and returns an
 * ApiResponse wrapping its typed payload, and callers supply the maps' keys.
 */
package com.belroto.network.repository.service

import com.belroto.network.model.app.CategoryListBean
import com.belroto.network.model.app.GoodsBean
import com.belroto.network.model.app.GoodsDetailBean
import com.belroto.network.model.app.GoodsReceiveBean
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.model.app.UserGetBean
import com.belroto.network.network.ApiResponse
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApiService {

    /**
     * The login code travels as a query parameter, so it is part of the request URL.
     */
    @GET("/dmc/user/login")
    suspend fun userLogin(@Query("code") code: String): ApiResponse<String>

    @GET("/dmc/category/list")
    suspend fun categoryList(): ApiResponse<ArrayList<CategoryListBean>>

    /**
     * Paging and filter fields are whatever keys the map holds; Retrofit sends each entry as a
     * form field.
     */
    @FormUrlEncoded
    @POST("/dmc/goods/page")
    suspend fun goodsPage(
        @FieldMap params: HashMap<String, String>
    ): ApiResponse<ArrayList<GoodsBean>>

    @GET("/dmc/user/remainingCount")
    suspend fun remainingCount(): ApiResponse<Int>


    @GET("/dmc/goods/detail")
    suspend fun goodsDetail(@Query("id") id: String): ApiResponse<GoodsDetailBean>

    @FormUrlEncoded
    @POST("/dmc/goods/addCount")
    suspend fun goodsAddCount(  @FieldMap params: HashMap<String, String>): ApiResponse<String>


    /**
     * Collect and cancel share the spuId query parameter and differ only by path and payload type.
     */
    @GET("/dmc/userCollect/collect")
    suspend fun userCollect(@Query("spuId") spuId: String): ApiResponse<String>


    @GET("/dmc/userCollect/cancel")
    suspend fun userCollectCancel(@Query("spuId") spuId: String): ApiResponse<Any>


    @FormUrlEncoded
    @POST("/dmc/goods/collectPage")
    suspend fun goodsCollectPage(@FieldMap params: HashMap<String, String>): ApiResponse<ArrayList<GoodsBean>>


    @GET("/dmc/user/cancel")
    suspend fun userCancel(): ApiResponse<String>

    /**
     * Called with a map, so the phone and content taken by AppRepository.feedbackCreate have to be
     * placed into it as form fields.
     */
    @FormUrlEncoded
    @POST("/dmc/feedback/create")
    suspend fun feedbackCreate(
        @FieldMap params: HashMap<String, String>): ApiResponse<String>

    @GET("/dmc/version/getNewVersion")
    suspend fun getNewVersion(): ApiResponse<NewVerisionBean>


    @GET("/dmc/user/logOut")
    suspend fun userLogOut(): ApiResponse<String>



    @FormUrlEncoded
    @POST("/dmc/goods/receive")
    suspend fun goodsReceive(  @FieldMap params: HashMap<String, String>): ApiResponse<GoodsReceiveBean>

    @GET("/dmc/user/get")
    suspend fun userGet(): ApiResponse<UserGetBean>

}
