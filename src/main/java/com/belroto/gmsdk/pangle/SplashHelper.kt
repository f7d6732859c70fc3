/*
 * Loads a splash ad for a code id, places its view in a caller-supplied FrameLayout once it
 * renders, and signals the end through SplashListener.onSplashOver. That signal comes on load
 * failure, render failure or close. The helper observes the activity lifecycle from construction
 * and keeps the shown ad in a field. destroy uses that field to release the ad's mediation manager
 * on close, load failure or activity destruction. The ad slot sizes the ad to the screen width and
 * to the screen height plus the status bar.
 */
package com.belroto.gmsdk.pangle

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.gmsdk.utils.UIUtils

class SplashHelper(activity: FragmentActivity): DefaultLifecycleObserver {

    /**
     * Set only in onSplashAdShow, so destroy has nothing to release until an ad has actually been
     * shown.
     */
    private var mCsjSplashAd: CSJSplashAd? = null

    init {
        // Observing the lifecycle lets onDestroy release the shown ad when the activity is
        // destroyed.
        activity.lifecycle.addObserver(this)
    }

    /**
     * 广告加载
     */
    fun loadSplash(
        activity: FragmentActivity, codeId: String, frameLayout: FrameLayout, listener: SplashListener,
    ) {
        // The trailing 3500 is handed to loadSplashAd together with the slot and the listener.
        SplashObject.getTtAdNative(activity).loadSplashAd(
            SplashObject.getAdSlot(activity, codeId),
            object : TTAdNative.CSJSplashAdListener {
                // Load success does nothing; the view is placed only after onSplashRenderSuccess,
                // so an ad that loads but does not render is never added.
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                }

                override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                    AdReportUtil().upDataError("开屏：onSplashLoadFail，code=${csjAdError?.code} msg=${csjAdError?.msg}")
                    listener.onSplashOver()
                    // The caller is notified first; because no ad from this load has been shown,
                    // destroy only reaches an ad kept from earlier.
                    destroy()
                }

                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    showSplashAd(csjSplashAd, frameLayout, listener)
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                    // A splash that fails to render ends like one that fails to load, so the caller
                    // moves on without an ad.
                    listener.onSplashOver()
                }
            }, 3500
        )
    }

    /**
     * 设置开屏广告
     */
    private fun showSplashAd(csjSplashAd: CSJSplashAd?, frameLayout: FrameLayout, listener: SplashListener) {
        if (csjSplashAd != null) {
            // The listener is attached before the view is added so the show callback can record
            // the ad and report its eCPM.
            csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(shownAd: CSJSplashAd?) {
                        this@SplashHelper.mCsjSplashAd = shownAd
                        // The eCPM is read from the ad passed to showSplashAd and is skipped when
                        // its mediation manager or shown eCPM is null.
                        csjSplashAd.mediationManager?.showEcpm?.let {
                            AdReportUtil().upDataAd(it.ecpm, it.sdkName, AdReportUtil.Values.AD_SPLASH)
                        }
                    }
                    override fun onSplashAdClose(closedAd: CSJSplashAd?, closeType: Int) {
                        // For every close type, the caller is told first and the ad is released
                        // afterwards.
                        listener.onSplashOver()
                        destroy()
                    }

                    override fun onSplashAdClick(clickedAd: CSJSplashAd?) {}
                }
            )
        }
        val view = csjSplashAd?.splashView
        if (view != null) {
            // A view can have only one parent, so the splash view is detached from any previous
            // parent; Android's addView throws for a view that already has one.
            val viewParent = view.parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(view)
            }
        }
        // Clearing the container first leaves the splash view as its only child.
        frameLayout.removeAllViews()
        frameLayout.addView(view)
    }

    /**
     * 销毁广告
     */
    fun destroy() {
        // Only the mediation manager of the shown ad is released; the field keeps its reference.
        if (mCsjSplashAd != null) {
            if (mCsjSplashAd!!.mediationManager != null) {
                mCsjSplashAd!!.mediationManager.destroy()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    object SplashObject {
        fun getTtAdNative(activity: FragmentActivity): TTAdNative {
            return TTAdSdk.getAdManager().createAdNative(activity)
        }

        fun getAdSlot(activity: FragmentActivity, codeId: String): AdSlot {
            //一律获取屏幕宽高作为传参
            val widthPx = UIUtils.getScreenWidthInPx(activity).toFloat()
            val widthDp = UIUtils.getScreenWidthDp(activity).toFloat()
            // The height is taken in pixels and the status bar is added before converting to dp.
            // For example, a 2340 px screen with an 80 px status bar gives 2420 px, which is then
            // converted with px2dip.
            var heightPx = UIUtils.getScreenHeightInPx(activity).toFloat()
            heightPx += UIUtils.getStatusBarHeight(activity)
            val heightDp = UIUtils.px2dip(activity, heightPx).toFloat()
            // The express size is passed in dp, while the image size is in pixels, truncated from
            // the float values. The mediation slot also preloads the splash, turns off the shake
            // button and sends bid results automatically.
            return AdSlot.Builder()
                .setCodeId(codeId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(widthPx.toInt(), heightPx.toInt())
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false) //CSJ配置
                        .setVolume(0.1f)
                        .setSplashPreLoad(true)
                        .setSplashShakeButton(false)
                        .setBidNotify(true)
                        //此处会自动回传bidding信息(开发者无需再调用 receiveBidResult)
                        .build()
                )
                .build()
        }
    }

}
