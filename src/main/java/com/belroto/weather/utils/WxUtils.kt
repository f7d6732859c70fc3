/*
 * Wraps the WeChat Open SDK for login and for sharing a web page or text to a chat. Every public
 * method first gets the shared IWXAPI through regToWx, which creates and registers it on first
 * use. If WeChat is not installed, the method returns early with a toast. The share methods build
 * a WXMediaMessage, wrap it in a SendMessageToWX.Req for the session scene, and send it through
 * that same API object.
 */
package com.belroto.weather.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belroto.weather.R
import com.belroto.weather.values.Constant
import java.io.ByteArrayOutputStream

object WxUtils {

    /**
     * Set once by regToWx and reused by every later call, so the API is created from the context
     * passed on the first call.
     */
    private var wxApi: IWXAPI? = null

    private fun regToWx(context: Context): IWXAPI {
        // 通过WXAPIFactory工厂，获取IWXApI的示例
        if (wxApi == null) {
            // Creation and registration happen together inside the null check, so registerApp runs
            // once per process.
            wxApi = WXAPIFactory.createWXAPI(context, Constant.wxId, true)
            // 将应用的appId注册到微信
            wxApi!!.registerApp(Constant.wxId)
        }
        return wxApi!!
    }

    fun wxLogin(context: Context) {
        if (!regToWx(context).isWXAppInstalled) {
            Toast.makeText(context, "您尚未安装微信,请先安装微信！", Toast.LENGTH_LONG).show()
            return
        }
        val req = SendAuth.Req()
        // The snsapi_userinfo scope asks WeChat for user-info access, and the state value is
        // returned with the auth response so the handler can match it.
        req.scope = "snsapi_userinfo"
        req.state = "login"
        regToWx(context).sendReq(req)
    }

    fun shareUrl(context: Context) {
        if (!regToWx(context).isWXAppInstalled) {
            Toast.makeText(context, "您尚未安装微信,请先安装微信！", Toast.LENGTH_LONG).show()
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = Constant.homeUrl

        val msg = WXMediaMessage(webpage)
        msg.title = context.resources.getString(R.string.app_name)
        msg.description =
            "一键查询全国天气，精准预报，实时更新，让您的生活出行更便捷！"
        // The launcher icon becomes the thumbnail; bmpToByteArray recycles the bitmap afterwards,
        // so it must not be used again.
        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        msg.thumbData = bmpToByteArray(thumb, true)

        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the transaction id that pairs this request
        // with its response.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // WXSceneSession sends the message to a chat, not to moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        regToWx(context).sendReq(req)
    }

    /**
     * Works like shareUrl, except that the caller's title becomes the description; the title field
     * still shows the app name.
     */
    fun shareUrlGoods(context: Context,title: String) {
        if (!regToWx(context).isWXAppInstalled) {
            Toast.makeText(context, "您尚未安装微信,请先安装微信！", Toast.LENGTH_LONG).show()
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = Constant.homeUrl

        val msg = WXMediaMessage(webpage)
        msg.title = context.resources.getString(R.string.app_name)
        msg.description =
            title
        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        msg.thumbData = bmpToByteArray(thumb, true)

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        regToWx(context).sendReq(req)
    }

    fun shareText(context: Context, content: String, title: String) {
        if (!regToWx(context).isWXAppInstalled) {
            Toast.makeText(context, "您尚未安装微信,请先安装微信！", Toast.LENGTH_LONG).show()
            return
        }
        val textObj = WXTextObject()
        textObj.text = content

        val msg = WXMediaMessage(textObj)
        // The shared text body is content; title only fills the description.
        msg.description = title

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        regToWx(context).sendReq(req)
    }

    private fun bmpToByteArray(
        bmp: Bitmap,
        needRecycle: Boolean
    ): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality argument, so the value 100 does not change the
        // output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        // The bytes are copied out before the stream is closed; the catch only covers the
        // exception that close declares.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
