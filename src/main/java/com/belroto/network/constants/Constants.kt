package com.belroto.network.constants

object Constants {
    var appUrl: String = ""
    var adUrl: String = ""
    var channel: String = ""
    var projectId: String = ""
    var version: String = ""
    var isShowLog: Boolean = false

    /**
     * AES key of the goods/addCount sign; AES-128 needs exactly 16 characters.
     */
    const val aesStrAddCount: String = "BelrotoAddCount1"
}
