package com.tencent.mm.opensdk.modelmsg

/** Stand-in for the WeChat Open SDK (it needs the WeChat app): the members the app calls. */
class WXMediaMessage(val mediaObject: IMediaObject? = null) {
    var title: String? = null
    var description: String? = null
    var thumbData: ByteArray? = null

    interface IMediaObject
}

class WXWebpageObject : WXMediaMessage.IMediaObject {
    var webpageUrl: String? = null
}

class WXTextObject : WXMediaMessage.IMediaObject {
    var text: String? = null
}
