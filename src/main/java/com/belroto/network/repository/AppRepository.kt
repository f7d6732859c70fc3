/*
 * Declares the suspending app operations for login, categories, paged and collected goods, goods
 * detail and receipt, favourites, feedback, version checks and account actions. Each returns a
 * Result holding the typed payload, so callers check that wrapper rather than a raw response.
 */
package com.belroto.network.repository

import com.belroto.network.model.app.CategoryListBean
import com.belroto.network.model.app.GoodsBean
import com.belroto.network.model.app.GoodsDetailBean
import com.belroto.network.model.app.GoodsReceiveBean
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.model.app.UserGetBean
import com.belroto.network.network.Result
import java.util.ArrayList
import java.util.HashMap

interface AppRepository {

    suspend fun userLogin(
        code: String
    ): Result<String>

    suspend fun categoryList(
    ): Result<ArrayList<CategoryListBean>>

    /**
     * Paging and filter values arrive as free-form string pairs; this interface does not fix which
     * keys are expected.
     */
    suspend fun goodsPage(
        params: HashMap<String, String>
    ): Result<ArrayList<GoodsBean>>

    suspend fun remainingCount(): Result<Int>

    suspend fun goodsDetail(id: String): Result<GoodsDetailBean>

    suspend fun goodsAddCount(
    ): Result<String>

    suspend fun userCollect(
        spuId: String
    ): Result<String>


    suspend fun userCollectCancel(
        spuId: String
    ): Result<Any>

    suspend fun goodsCollectPage(
        params: HashMap<String, String>
    ): Result<ArrayList<GoodsBean>>

    suspend fun userCancel(): Result<String>

    /**
     * Takes phone and content as separate strings, while the matching service call takes one field
     * map, so an implementation has to build that map.
     */
    suspend fun feedbackCreate(phone:String,content:String): Result<String>

    suspend fun getNewVersion(): Result<NewVerisionBean>

    suspend fun userLogOut(): Result<String>

    suspend fun goodsReceive(params: HashMap<String, String>): Result<GoodsReceiveBean>

    suspend fun userGet(): Result<UserGetBean>
}
