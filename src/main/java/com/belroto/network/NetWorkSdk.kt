package com.belroto.network

import android.app.Application
import com.belroto.network.constants.Constants
import com.tencent.mmkv.MMKV

object NetWorkSdk {

    /**
     * Keeps the app's values for the network layer and opens the key-value store; call it once
     * from Application.onCreate before any repository is used.
     */
    fun init(
        app: Application, appUrl: String, adUrl: String, projectId: String,
        version: String, channel: String, isShowLog: Boolean
    ) {
        Constants.appUrl = appUrl
        Constants.adUrl = adUrl
        Constants.projectId = projectId
        Constants.version = version
        Constants.channel = channel
        Constants.isShowLog = isShowLog
        MMKV.initialize(app)
    }
}
