/*
 * Sets up the application process by initialising the network SDK and the ad SDK once at startup
 * and by freeing Glide image memory when the system reports memory pressure. An activity lifecycle
 * listener shares two fields with the App instance: a started-activity counter and a
 * configuration-change flag. Together they tell a return from the background apart from a
 * rotation. When the count rises from zero outside a configuration change, and the starting
 * activity is not a splash screen, ReSplashActivity is launched.
 */
package com.belroto.weather

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.config.AppConfig
import com.belroto.network.NetWorkSdk
import com.belroto.weather.activity.splash.ReSplashActivity
import com.belroto.weather.utils.AppUtils
import com.belroto.weather.values.Constant

class App: Application() {
    
    override fun onCreate() {
        super.onCreate()

        NetWorkSdk.init(this, Constant.appUrl,Constant.adUrl,
            Constant.projectId, BuildConfig.VERSION_CODE.toString(),AppUtils.getChannelName(this),true)

        GroMoreSdk.init(this, AppConfig(
            AppUtils.getChannelName(this),
            resources.getString(R.string.app_name),
            Constant.wxId,
            Constant.umengKey,
            Constant.accessPem,
            Constant.adsparkAppId,
            Constant.pangleAppId,
            Constant.pangleSplashId,
            Constant.pangleInsertId,
            Constant.pangleFeedId,
            Constant.pangleRewardVideoId
        ))

        // Registered in onCreate so the counter sees every activity from the first one started.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks())
    }


    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At TRIM_MEMORY_UI_HIDDEN the whole Glide memory cache is cleared, and at every level
        // Glide also trims by the given level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }


    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity of
     * the app is visible.
     */
    private var activityReferences = 0
    /**
     * Taken from the activity last stopped, so the restart that follows a rotation is not mistaken
     * for a return to the foreground.
     */
    private var isActivityChangingConfigurations = false

    inner class activityLifecycleCallbacks :Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            // Show the splash again when the app returns to the foreground
            if (++activityReferences == 1 && !isActivityChangingConfigurations) {
                // Example: the only activity is stopped in the background, so the count is 0;
                // starting it again makes the count 1, and with the flag false this branch runs.
                val className = activity.localClassName
                // Any class whose local name contains SplashActivity, including ReSplashActivity,
                // is skipped so a splash never launches another splash.
                if (!className.contains("SplashActivity")) {
                    val intent = Intent(activity, ReSplashActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                    // Application context, not on an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Recorded before the decrement so the next onActivityStarted can tell whether this
            // stop was part of a configuration change.
            isActivityChangingConfigurations = activity.isChangingConfigurations
            if (--activityReferences == 0 && !isActivityChangingConfigurations) {
                val className = activity.localClassName
                if (className.contains("SplashActivity")) {

                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }
    

}
