/*
 * Implements AppRepository as a thin layer over AppApiService. Each suspend method runs one
 * request inside ResultTransformer.asResult and returns its Result. The service is built lazily
 * from Constants.appUrl and shared by all methods of an instance. Most methods forward their
 * arguments unchanged. feedbackCreate and goodsAddCount first assemble a form map, and
 * goodsAddCount also reads the stored login token to sign its request.
 */
package com.belroto.network.repository.impl

import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.constants.Constants
import com.belroto.network.model.app.CategoryListBean
import com.belroto.network.model.app.GoodsBean
import com.belroto.network.model.app.GoodsDetailBean
import com.belroto.network.model.app.GoodsReceiveBean
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.model.app.UserGetBean
import com.belroto.network.net.NetworkFactory
import com.belroto.network.network.Result
import com.belroto.network.network.ResultTransformer
import com.belroto.network.repository.AppRepository
import com.belroto.network.repository.service.AppApiService
import com.belroto.network.utils.AESUtils

class AppRepositoryImpl : AppRepository {
    /**
     * NetworkFactory creates this on the first call of any method, and it is reused after that;
     * Kotlin's default lazy synchronizes that first creation across threads.
     */
    private val appService: AppApiService by lazy {
        NetworkFactory.createRetrofit(Constants.appUrl)
            .create(AppApiService::class.java)
    }

    override suspend fun categoryList(): Result<ArrayList<CategoryListBean>> {
        // The identity transform hands the response data on unchanged as the Result's value.
        return ResultTransformer.asResult({ appService.categoryList() }, transform = { it })
    }

    override suspend fun goodsCollectPage(params: HashMap<String, String>): Result<ArrayList<GoodsBean>> {
        return ResultTransformer.asResult({ appService.goodsCollectPage(params) }, transform = { it })
    }

    override suspend fun goodsPage(params: HashMap<String, String>): Result<ArrayList<GoodsBean>> {
        return ResultTransformer.asResult({ appService.goodsPage(params) }, transform = { it })
    }

    override suspend fun goodsDetail(id: String): Result<GoodsDetailBean> {
        return ResultTransformer.asResult({ appService.goodsDetail(id) }, transform = { it })
    }

    override suspend fun goodsReceive(params: HashMap<String, String>): Result<GoodsReceiveBean> {
        return ResultTransformer.asResult({ appService.goodsReceive(params) }, transform = { it })
    }

    override suspend fun feedbackCreate(phone: String, content: String): Result<String> {
        return ResultTransformer.asResult({
            // The map is built inside the request block, so it is created only when asResult runs
            // that block.
            val map = HashMap<String, String>()
            map["phone"] = phone
            map["content"] = content
            appService.feedbackCreate(map)
        })
    }

    override suspend fun remainingCount(): Result<Int> {
        return ResultTransformer.asResult({ appService.remainingCount() }, transform = { it })
    }

    override suspend fun userLogin(code: String): Result<String> {
        return ResultTransformer.asResult({ appService.userLogin(code) }, transform = { it })
    }

    override suspend fun userGet(): Result<UserGetBean> {
        return ResultTransformer.asResult({ appService.userGet() }, transform = { it })
    }

    override suspend fun userLogOut(): Result<String> {
        // No transform is passed here, so asResult's default for that parameter applies.
        return ResultTransformer.asResult({ appService.userLogOut() })
    }

    override suspend fun userCancel(): Result<String> {
        return ResultTransformer.asResult({ appService.userCancel() })
    }

    override suspend fun getNewVersion(): Result<NewVerisionBean> {
        return ResultTransformer.asResult({ appService.getNewVersion() }, transform = { it })
    }

    override suspend fun goodsAddCount(): Result<String> {
        return ResultTransformer.asResult({
            val map = HashMap<String, String>()
            val timestamp = System.currentTimeMillis()
            // A token must already be stored under APP_TOKEN; if it is null, the !! below throws
            // NullPointerException inside the request block.
            val token = MMKVUtil.getString(MMKVConstant.APP_TOKEN)
            // The request is signed with the AES-encrypted token, key string and timestamp
            val str = token!! + Constants.aesStrAddCount + timestamp
            // The same string from Constants serves both as part of the plaintext and as the
            // encryption key.
            val encrypt = AESUtils.encrypt(str, Constants.aesStrAddCount)
            map["sign"] = encrypt
            // The timestamp is also sent in plain text, and it is the same value appended to the
            // signed string, so both must come from the single read above.
            map["timestamp"] = timestamp.toString()
            appService.goodsAddCount(map)
        })
    }

    override suspend fun userCollect(spuId: String): Result<String> {
        return ResultTransformer.asResult({ appService.userCollect(spuId) })
    }

    override suspend fun userCollectCancel(spuId: String): Result<Any> {
        // Unlike userCollect, this returns Result<Any>, so callers get an untyped value.
        return ResultTransformer.asResult({ appService.userCollectCancel(spuId) })
    }
}
