package com.belroto.network.network

/**
 * The backend's envelope: code SUCCESS_CODE carries data, any other code a message.
 */
data class ApiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
) {
    companion object {
        const val SUCCESS_CODE = 200
    }
}
