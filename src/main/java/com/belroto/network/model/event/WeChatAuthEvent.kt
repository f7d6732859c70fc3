package com.belroto.network.model.event

/**
 * WeChat's answer to a login request: errCode 0 with a one-time code, or the error code.
 */
class WeChatAuthEvent(val errCode: Int, val code: String)
