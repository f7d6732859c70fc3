/*
 * Settings screen that sets up a back button, a feedback link and two account actions, log out and
 * cancel. Each account action calls the app repository on the IO dispatcher, then switches to the
 * main thread. On either Result.Error or Result.Success, it clears the same four stored keys
 * (token, user id, name, head) and closes the screen. On error, the code and message first go to
 * ErrorCodeUtils.netWorkError. The account section's visibility is decided once in onCreate from
 * the stored token, after all listeners are set.
 */
package com.belroto.weather.activity.self

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivitySetBinding
import com.belroto.weather.utils.ErrorCodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetActivity : BaseActivity() {
    private lateinit var binding: ActivitySetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before setContentView and before the apply block touches
        // any views, because binding is lateinit and reading it earlier throws.
        binding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            inTitle.tvTitle.text = "设置"
            inTitle.ivBack.setOnClickListener {
                finish()
            }
            llFeedback.setOnClickListener {
                startActivity(Intent(this@SetActivity,FeedBackActivity::class.java))
            }
            llLogout.setOnClickListener {
                // Only the network call runs on Dispatchers.IO; the error display, key removals
                // and finish run inside withContext(Dispatchers.Main) so they happen on the main
                // thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val userLogOut = Repositories.appRepository.userLogOut()
                    if(userLogOut is Result.Error){
                        withContext(Dispatchers.Main){
                            ErrorCodeUtils.netWorkError(
                                userLogOut.error.code,
                                userLogOut.error.msg,
                                this@SetActivity
                            )
                            // Local session data is cleared even when the server returns an error,
                            // so the user ends up signed out locally either way.
                            MMKVUtil.removeKey(MMKVConstant.APP_TOKEN)
                            MMKVUtil.removeKey(MMKVConstant.USER_ID)
                            MMKVUtil.removeKey(MMKVConstant.USER_NAME)
                            MMKVUtil.removeKey(MMKVConstant.USER_HEAD)
                            this@SetActivity.finish()
                        }
                    }else if(userLogOut is Result.Success){
                        withContext(Dispatchers.Main) {
                            MMKVUtil.removeKey(MMKVConstant.APP_TOKEN)
                            MMKVUtil.removeKey(MMKVConstant.USER_ID)
                            MMKVUtil.removeKey(MMKVConstant.USER_NAME)
                            MMKVUtil.removeKey(MMKVConstant.USER_HEAD)
                            this@SetActivity.finish()
                        }
                    }
                }
            }
            llCancel.setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    // This follows the same Error and Success handling as logout; only the
                    // repository call differs.
                    val userCancel = Repositories.appRepository.userCancel()
                    if(userCancel is Result.Error){
                        withContext(Dispatchers.Main){
                            ErrorCodeUtils.netWorkError(
                                userCancel.error.code,
                                userCancel.error.msg,
                                this@SetActivity
                            )
                            MMKVUtil.removeKey(MMKVConstant.APP_TOKEN)
                            MMKVUtil.removeKey(MMKVConstant.USER_ID)
                            MMKVUtil.removeKey(MMKVConstant.USER_NAME)
                            MMKVUtil.removeKey(MMKVConstant.USER_HEAD)
                            this@SetActivity.finish()
                        }
                    }else if(userCancel is Result.Success){
                        withContext(Dispatchers.Main) {
                            MMKVUtil.removeKey(MMKVConstant.APP_TOKEN)
                            MMKVUtil.removeKey(MMKVConstant.USER_ID)
                            MMKVUtil.removeKey(MMKVConstant.USER_NAME)
                            MMKVUtil.removeKey(MMKVConstant.USER_HEAD)
                            this@SetActivity.finish()
                        }
                    }
                }
            }
        }
        // The account section is only shown when a token is stored
        val token = MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!
        // A stored empty string hides clLogin; any non-empty value shows it.
        if(token.isEmpty()){
            binding.clLogin.visibility = View.GONE
        }else{
            binding.clLogin.visibility = View.VISIBLE
        }
    }
}
