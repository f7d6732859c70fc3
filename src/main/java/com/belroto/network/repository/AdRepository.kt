/*
 * Declares suspending ad operations: fetching config for an oaid, creating a record and uploading
 * an error-log string, each yielding a Result.
 */
package com.belroto.network.repository

import com.belroto.network.model.ad.AdConfigBean
import com.belroto.network.network.Result
import java.util.HashMap

interface AdRepository {

    suspend fun getAdConfig(
        oaid: String
    ): Result<AdConfigBean>

    suspend fun recordCreate(
        params: HashMap<String, String>
    ): Result<Any>


    suspend fun recordCreateErrorLog(
       log:String
    ): Result<Any>

}
