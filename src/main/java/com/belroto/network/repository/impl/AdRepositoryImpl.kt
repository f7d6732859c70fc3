/*
 * Implements AdRepository over Retrofit: each method wraps its AdApiService call in a lambda and
 * hands it to ResultTransformer.asResult, which turns the returned ApiResponse into the Result the
 * interface promises.
 */
package com.belroto.network.repository.impl

import com.belroto.network.constants.Constants
import com.belroto.network.model.ad.AdConfigBean
import com.belroto.network.net.NetworkFactory
import com.belroto.network.network.Result
import com.belroto.network.network.ResultTransformer
import com.belroto.network.repository.AdRepository
import com.belroto.network.repository.service.AdApiService
import java.util.HashMap

class AdRepositoryImpl : AdRepository {

    /**
     * The Retrofit service bound to Constants.adUrl is built on first use and then reused by every
     * later call.
     */
    private val adService: AdApiService by lazy {
        NetworkFactory.createRetrofit(Constants.adUrl)
            .create(AdApiService::class.java)
    }

    override suspend fun getAdConfig(oaid: String): Result<AdConfigBean> {
        // The transform { it } passes the payload through unchanged, so the Result carries the
        // AdConfigBean as decoded.
        return ResultTransformer.asResult(
            call = { adService.getAdConfig(oaid) },
            transform = { it }
        )
    }

    override suspend fun recordCreate(params: HashMap<String, String>): Result<Any> {
        // No transform is given here, so whatever default asResult has applies, and the payload
        // stays typed as Any.
        return ResultTransformer.asResult(
            call = { adService.recordCreate(params) },
        )
    }

    override suspend fun recordCreateErrorLog(
        log: String
    ): Result<Any>{
        return ResultTransformer.asResult(
            call = { adService.recordCreateErrorLog(log) },
        )
    }
}
