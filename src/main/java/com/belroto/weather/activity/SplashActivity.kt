/*
 * Runs the launch sequence. A looping progress bar starts first, then the stored agreement flag
 * decides between showing the agreement dialog and going straight to the ads. Once the ad SDK
 * reports it is initialised, splashCount holds how many splash ads to show, and each onSplashOver
 * lowers it and loads the next ad until it reaches zero. gotoMain then opens AddCityActivity when
 * neither an added city nor a located city is stored, and MainActivity otherwise.
 */
package com.belroto.weather.activity

import android.content.Intent
import android.os.Bundle
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.databinding.ActivitySplashBinding
import com.belroto.weather.dialog.DialogHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(), SplashListener {

    lateinit var binding: ActivitySplashBinding
    /**
     * Number of splash ads still to show; set in startover and lowered in onSplashOver.
     */
    var splashCount = 0
    /**
     * Progress value, written on the Timer thread and read on the main thread.
     */
    var time = 0
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showProgressLoading()
        val isAgree = MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)
        // A null flag means the user was never asked, so it is treated like false.
        if (isAgree!=null && isAgree)startSplash()
        else showAgreeDialog()

    }

    private fun showAgreeDialog() {
        DialogHelper.showAgreementDialog(this,
            {
                // Stored before startSplash so later launches skip the dialog.
                MMKVUtil.put(MMKVConstant.APP_AGREE,true)
                startSplash()
            },
            {
                finish()
            }
        )
    }

    private fun startSplash() {
        GroMoreSdk.startAdSpark(this)
        GroMoreSdk.initSdk(object :InitSdkListener{
            override fun startover() {
                splashCount = GroMoreSdk.getSplashCount()
                // Switches to the main dispatcher before touching views or starting activities.
                CoroutineScope(Dispatchers.Main).launch {
                    // With a count of 0 no ad is loaded and navigation happens at once.
                    if (splashCount == 0){
                        gotoMain()
                    }else{
                        GroMoreSdk.loadSplash(this@SplashActivity,binding.flContent,this@SplashActivity)
                    }
                }
            }
        })
    }

    internal fun gotoMain() {
        val city = MMKVUtil.getString(com.belroto.weather.values.MMKVConstant.ADD_CITY)
        if (city.isNullOrEmpty()){
            val locationCity = MMKVUtil.getString(com.belroto.weather.values.MMKVConstant.LOCATION_CITY)
            // Only when both stored keys are null or empty does the user go to AddCityActivity,
            // with isFromSplash set.
            if (locationCity.isNullOrEmpty()){
                startActivity(Intent(this,AddCityActivity::class.java).apply {
                    putExtra("isFromSplash",true)
                })
                finish()
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
                return
            }
        }
        startActivity(Intent(this,MainActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }


    override fun onSplashOver() {
        // Example: with a count of 2, the first callback leaves 1 and loads another ad, and the
        // second leaves 0 and calls gotoMain.
        splashCount -- 
        binding.flContent.removeAllViews()
        if (splashCount == 0)gotoMain()
        else GroMoreSdk.loadSplash(this@SplashActivity,binding.flContent,this)
    }


    private fun showProgressLoading() {
        // Ticks every 100 ms after a 100 ms delay, posting each value to the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Wraps around, so the tick after 100 gives 1.
                if (time >= 100)time = 0
                time++
                CoroutineScope(Dispatchers.Main).launch {
                    binding.pbLoading.progress = time

                }
            }
        }, 100, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so no further progress updates are posted after the activity is gone.
        timer.cancel()
    }

}
