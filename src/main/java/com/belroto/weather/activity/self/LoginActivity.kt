/*
 * Runs a login screen where the user must tick an agreement before a WeChat login starts through
 * WxUtils, then waits for a WeChatAuthEvent on the EventBus. On errCode 0 the event's code goes to
 * userLogin for an app token, then userGet fetches the profile; both results are saved in MMKV and
 * the screen closes. The EventBus registration in onCreate and unregistration in onDestroy bound
 * when the event handler can run, and isAgree is the state shared by the agreement text, the login
 * button and the dialog callback.
 */
package com.belroto.weather.activity.self

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Toast

import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.model.event.WeChatAuthEvent
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivityLoginBinding
import com.belroto.weather.dialog.DialogHelper
import com.belroto.weather.utils.ErrorCodeUtils
import com.belroto.weather.utils.WxUtils
import com.belroto.weather.values.Constant
import com.belroto.weather.views.extension.setDrawableLeft

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.gujun.android.span.span

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity: BaseActivity() {
    lateinit var binding: ActivityLoginBinding

    /**
     * Starts false for each new activity; changed only by tapping the agreement text or by the
     * dialog callback, and checked before any WeChat login starts.
     */
    var isAgree: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pairs with unregister in onDestroy, so onEventMainThread is only delivered between these
        // two calls.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initViews()
    }

    private fun initViews(){

        // Builds one line with two clickable spans; each opens its URL from Constant with an
        // ACTION_VIEW intent.
        binding.tvAgreement.text = span {
            span("已阅读并同意")
            span("《用户协议》"){
                textColor=  resources.getColor(R.color.color_1e90ff)
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constant.serviceUrl))
                    startActivity(intent)
                }
            }
            span("和")
            span("《隐私政策》"){
                textColor=  resources.getColor(R.color.color_1e90ff)
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constant.privacyUrl))
                    startActivity(intent)
                }
            }
        }.build()
        // Without LinkMovementMethod the span onClick handlers would not react; the transparent
        // highlight leaves no colored box after a tap.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        // Flips isAgree and swaps the left icon so the picture always matches the flag, e.g. false
        // becomes true and shows icon_select.
        binding.tvAgreement.setOnClickListener {
            isAgree = !isAgree
            binding.tvAgreement.setDrawableLeft(
                if (isAgree) {
                    R.mipmap.icon_select
                } else {
                    R.mipmap.icon_select_default
                }
            )
        }
        binding.llLogin.setOnClickListener {
            if (isAgree){
                WxUtils.wxLogin(this)
            }else{

                // This branch runs only while isAgree is false, so flipping it in the callback
                // makes it true and the login then starts.
                DialogHelper.showPleaseReadAgreement(this) {
                    isAgree = !isAgree
                    binding.tvAgreement.setDrawableLeft(
                        if (isAgree) {
                            R.mipmap.icon_select
                        } else {
                            R.mipmap.icon_select_default
                        }
                    )

                    if (isAgree){
                        WxUtils.wxLogin(this)
                    }
                }
            }

        }
    }

    private fun login(code:String){
        // Runs on the IO dispatcher; only the error display switches to Main.
        CoroutineScope(Dispatchers.IO).launch {
            when(val response = Repositories.appRepository.userLogin(code)){
                is Result.Error -> {
                    withContext(Dispatchers.Main){
                        ErrorCodeUtils.netWorkError(response.error.code,response.error.msg,this@LoginActivity)
                    }
                }
                is Result.Success -> {
                    // The token is stored before getUserMsg is called, so the profile request
                    // starts after it is saved.
                    MMKVUtil.put(MMKVConstant.APP_TOKEN,response.data)
                    getUserMsg()
                }
            }

        }

    }

     fun getUserMsg(){
        //获取用户信息

        CoroutineScope(Dispatchers.IO).launch {
            when(val response = Repositories.appRepository.userGet()){
                is Result.Error -> {
                    withContext(Dispatchers.Main){
                        ErrorCodeUtils.netWorkError(response.error.code,response.error.msg,this@LoginActivity)
                    }
                    // The screen closes on a failed profile fetch too, after the error has been
                    // shown.
                    finish()
                }
                is Result.Success -> {
                    // Saves id, nickname and avatar from the profile response before closing.
                    MMKVUtil.put(MMKVConstant.USER_ID,response.data.userId)
                    MMKVUtil.put(MMKVConstant.USER_NAME,response.data.nickName)
                    MMKVUtil.put(MMKVConstant.USER_HEAD,response.data.avatar)
                    finish()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeChatAuthEvent) {
        // Only errCode 0 leads to login; any other value shows a long toast with the code
        // appended.
        if(event.errCode == 0){
            login(event.code)
        }else{
            Toast.makeText(this,"登录出错"+ event.errCode,Toast.LENGTH_LONG).show()
        }

    }

}
