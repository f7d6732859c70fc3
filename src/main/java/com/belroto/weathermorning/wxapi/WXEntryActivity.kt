/*
 * Receives WeChat callbacks in an activity with no screen and relays only auth responses on the
 * default EventBus.
 */
package com.belroto.weathermorning.wxapi

import android.app.Activity
import android.os.Bundle
import com.belroto.network.model.event.WeChatAuthEvent
import com.belroto.weather.values.Constant
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat answers here (the app's package + ".wxapi.WXEntryActivity"); a login answer goes on to
 * LoginActivity as a WeChatAuthEvent.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent hands the incoming intent to onReq or onResp on this object; finish then
        // closes the activity at once, since it has nothing to show.
        WXAPIFactory.createWXAPI(this, Constant.wxId, false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // A missing code becomes an empty string so the event always carries a string; errCode
            // goes alongside it unchanged.
            EventBus.getDefault().post(WeChatAuthEvent(resp.errCode, resp.code ?: ""))
        }
    }
}
