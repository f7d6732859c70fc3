/*
 * Either a Success holding data or an Error holding a code and message.
 */
package com.belroto.network.network

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: ResultError) : Result<Nothing>()
}

data class ResultError(val code: Int, val msg: String?)
