package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.util.UUID

/**
 * Stand-in for the WeChat Open SDK (it needs the WeChat app). It plays WeChat's part plainly:
 * WeChat counts as installed when the package com.tencent.mm is; sendReq answers at once by
 * starting the app's .wxapi.WXEntryActivity with the answer in its intent (a login gets errCode 0,
 * a fresh one-time code; a share carries what was shared), and handleIntent
 * reads that answer back for the handler.
 */
object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI = StandInWXAPI(context.applicationContext)
}

class StandInWXAPI(private val context: Context) : IWXAPI {

    override val isWXAppInstalled: Boolean
        get() = try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: Exception) {
            false
        }

    override fun registerApp(appId: String): Boolean = true

    override fun sendReq(req: BaseReq): Boolean {
        if (!isWXAppInstalled) return false
        val answer = Intent().setClassName(context.packageName, context.packageName + ".wxapi.WXEntryActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(TYPE, req.type).putExtra(ERR_CODE, 0).putExtra(TRANSACTION, req.transaction)
        when (req) {
            is SendAuth.Req -> answer.putExtra(CODE, UUID.randomUUID().toString())
            is SendMessageToWX.Req -> answer.putExtra(SCENE, req.scene)
                .putExtra(TITLE, req.message?.title).putExtra(DESCRIPTION, req.message?.description)
                .putExtra(THUMB, req.message?.thumbData)
                .putExtra(URL, (req.message?.mediaObject as? WXWebpageObject)?.webpageUrl)
                .putExtra(TEXT, (req.message?.mediaObject as? WXTextObject)?.text)
        }
        context.startActivity(answer)
        return true
    }

    override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
        val resp: BaseResp = when (intent.getIntExtra(TYPE, 0)) {
            SendAuth.TYPE -> SendAuth.Resp().apply { code = intent.getStringExtra(CODE) }
            SendMessageToWX.TYPE -> SendMessageToWX.Resp()
            else -> return false
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, -1)
        resp.transaction = intent.getStringExtra(TRANSACTION)
        handler.onResp(resp)
        return true
    }

    companion object {
        const val TYPE = "wx_type"
        const val ERR_CODE = "wx_err_code"
        const val TRANSACTION = "wx_transaction"
        const val CODE = "wx_code"
        const val SCENE = "wx_scene"
        const val TITLE = "wx_title"
        const val DESCRIPTION = "wx_description"
        const val THUMB = "wx_thumb"
        const val URL = "wx_url"
        const val TEXT = "wx_text"
    }
}
