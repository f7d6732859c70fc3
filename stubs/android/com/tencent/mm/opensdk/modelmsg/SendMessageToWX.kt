package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

/** Stand-in for the WeChat Open SDK (it needs the WeChat app): the members the app calls. */
class SendMessageToWX {
    class Req : BaseReq() {
        var message: WXMediaMessage? = null
        var scene: Int = WXSceneSession
        override val type = TYPE

        companion object {
            const val WXSceneSession = 0
        }
    }

    class Resp : BaseResp() {
        override val type = TYPE
    }

    companion object {
        const val TYPE = 2
    }
}
