/*
 * Shows a splash screen while GroMoreSdk loads a splash into the content frame, with this activity
 * as the listener, and runs a looping progress bar meanwhile. When the SDK reports the splash is
 * over, the activity finishes with a fade, and its timer is cancelled on destroy.
 */
package com.belroto.weather.activity.splash

import android.os.Bundle
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivitySplashBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReSplashActivity : BaseActivity(), SplashListener{

    lateinit var binding: ActivitySplashBinding

    /**
     * Progress value, written on the timer thread and read on the main thread.
     */
    var time = 0
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showProgressLoading()
        startSplash()
    }

    private fun startSplash() = GroMoreSdk.loadSplash(this,binding.flContent, this)

    /**
     * Only finishes; the fade replaces the default exit animation.
     */
    private fun gotoMain(){
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onSplashOver() {
        gotoMain()
    }

    private fun showProgressLoading() {
        // Ticks every 100 ms; at 100 the value resets to 0 and then becomes 1, so the bar loops.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (time >= 100) time =0
                time++
                CoroutineScope(Dispatchers.Main).launch {
                    binding.pbLoading.progress = time
                }
            }

        }, 100, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }
}
