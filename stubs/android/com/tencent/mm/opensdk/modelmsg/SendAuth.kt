package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

/** Stand-in for the WeChat Open SDK (it needs the WeChat app): the members the app calls. */
class SendAuth {
    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
        override val type = TYPE
    }

    class Resp : BaseResp() {
        var code: String? = null
        override val type = TYPE
    }

    companion object {
        const val TYPE = 1
    }
}
