package com.tencent.mm.opensdk.modelbase

/** Stand-in for the WeChat Open SDK (it needs the WeChat app): the members the app calls. */
abstract class BaseReq {
    var transaction: String? = null
    abstract val type: Int
}
