/*
 * Turns a network error code and its message into a long toast. Code -1 and any code not listed
 * are also reported through AdReportUtil.upDataError. Code 510001 also signs the user out and
 * opens the login screen.
 */
package com.belroto.weather.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.self.LoginActivity

object ErrorCodeUtils {
    @SuppressLint("CheckResult")
    fun netWorkError(code: Int, msg: String?, context: Context) {
        when (code) {
            -1 -> {
                Toast.makeText(
                    context,
                    "系统异常！code=$code,$msg",
                    Toast.LENGTH_LONG
                ).show()
                AdReportUtil()
                    .upDataError("code=" + code + ",msg=" + msg)
            }
            510001 -> {
                // The token, user id, name and avatar entries are overwritten with empty values
                // before LoginActivity starts, so the stored session no longer holds the old user.
                MMKVUtil.put(MMKVConstant.APP_TOKEN, "")
                MMKVUtil.put(MMKVConstant.USER_ID, "")
                MMKVUtil.put(MMKVConstant.USER_NAME, "")
                MMKVUtil.put(MMKVConstant.USER_HEAD, "")
                Toast.makeText(context, "登录状态失效，请先登录或注册", Toast.LENGTH_LONG).show()
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
            510002 -> {
                Toast.makeText(context, "版本过低，请更新至最新版", Toast.LENGTH_LONG).show()
            }
            else -> {
                // A null or empty msg falls back to a generic text with only the code. Otherwise
                // the code is appended directly to the message, so msg "error" and code 3 show
                // "error3". Both paths report the same string, where a null msg appears as "null".
                if (msg != null && msg.isNotEmpty()) {
                    Toast.makeText(context, msg + code, Toast.LENGTH_LONG).show()
                    AdReportUtil().upDataError("code=" + code + ",msg=" + msg)
                } else {
                    Toast.makeText(context, "系统异常！code=$code", Toast.LENGTH_LONG).show()
                    AdReportUtil().upDataError("code=" + code + ",msg=" + msg)
                }
            }
        }
    }

}
