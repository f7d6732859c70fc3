package com.belroto.network.network

import com.belroto.network.utils.LogUtils

object ResultTransformer {

    /**
     * Runs the call and maps its envelope: the success code gives Success(transform(data)), any
     * other code Error(code, msg), and a thrown exception (no server, bad body) Error(-1, message).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T, R> asResult(
        call: suspend () -> ApiResponse<T>,
        transform: (T) -> R = { it as R }
    ): Result<R> {
        return try {
            val response = call()
            if (response.code == ApiResponse.SUCCESS_CODE) {
                Result.Success(transform(response.data))
            } else {
                Result.Error(ResultError(response.code, response.msg))
            }
        } catch (e: Exception) {
            LogUtils.logNetwork("request failed: $e")
            Result.Error(ResultError(-1, e.message))
        }
    }
}
