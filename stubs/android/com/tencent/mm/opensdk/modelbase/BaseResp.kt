package com.tencent.mm.opensdk.modelbase

/** Stand-in for the WeChat Open SDK (it needs the WeChat app): the members the app calls. */
abstract class BaseResp {
    var errCode: Int = 0
    var transaction: String? = null
    abstract val type: Int
}
