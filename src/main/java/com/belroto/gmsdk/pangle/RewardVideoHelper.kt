/*
 * Loads a rewarded video ad for a code id through the ad SDK and shows it once the SDK reports the
 * video cached. It then hands control back through the listener. The helper registers itself on
 * the activity's lifecycle when constructed and keeps the loaded ad in one field. It releases that
 * ad's mediation manager on load error, video error, ad close or activity destruction.
 * loadRewardVideo is the entry point, and the show step runs only from the cached callback.
 */
package com.belroto.gmsdk.pangle

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.gmsdk.net.AdReportUtil

/**
 * 激励视频
 */
class RewardVideoHelper(activity: FragmentActivity): DefaultLifecycleObserver{

    /**
     * Written by both load callbacks and read by show and destroy, so a second load on the same
     * helper replaces the ad held here.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    init {
        // Registering here makes onDestroy below run when the activity is destroyed, so the ad is
        // released without the caller calling destroy.
        activity.lifecycle.addObserver(this)
    }

    /**
     * 加载激励广告
     */
    fun loadRewardVideo(
        activity: FragmentActivity,
        codeId: String, listener: RewardVideoListener,
    ) {
        // A new TTAdNative is created for every load, and the slot from getAdSlot supplies the
        // code id, orientation and mediation settings.
        RewardVideoObject.getTtAdNative(activity).loadRewardVideoAd(
            RewardVideoObject.getAdSlot(activity, codeId),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    AdReportUtil().upDataError("激励视频：loadRewardVideoAd，code=$code msg=$msg")
                    // No ad has been stored by this load when it fails, so destroy only reaches an
                    // ad kept from an earlier load, if any.
                    destroy()
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                    this@RewardVideoHelper.mTTRewardVideoAd = ttRewardVideoAd
                }

                override fun onRewardVideoCached() {

                }

                // Showing waits for this callback rather than onRewardVideoAdLoad, so playback
                // starts only once the video is cached; the ad is stored again here before
                // showing.
                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                    this@RewardVideoHelper.mTTRewardVideoAd = ttRewardVideoAd
                    showRewardVideoAd(activity, listener)
                }
            }
        )
    }

    private fun showRewardVideoAd(activity: FragmentActivity, listener: RewardVideoListener) {
        if (mTTRewardVideoAd != null) {
            // The interaction listener is attached before the show call so that onAdShow can
            // report the eCPM and close or error can release the ad.
            mTTRewardVideoAd!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // Nothing is reported when the mediation manager or its shown eCPM is null.
                    mTTRewardVideoAd?.mediationManager?.showEcpm?.let {
                        AdReportUtil().upDataAd(it.ecpm, it.sdkName, AdReportUtil.Values.AD_REWARD)
                    }
                }

                override fun onAdVideoBarClick() {
                }

                override fun onAdClose() {
                    destroy()
                }

                override fun onVideoComplete() {
                }

                override fun onVideoError() {
                    AdReportUtil().upDataError("激励视频：onVideoError ")
                    destroy()
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    code: Int,
                    msg: String?
                ) {
                }

                override fun onSkippedVideo() {

                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                }
            })
        }
        mTTRewardVideoAd?.showRewardVideoAd(activity)
        // onRewardVideoOver is called as soon as the show request returns, separate from the close
        // callback, and also when no ad is stored.
        listener.onRewardVideoOver()
    }

    /**
     * 销毁广告
     */
    fun destroy() {
        // Only the mediation manager is released; the field keeps its reference.
        if (mTTRewardVideoAd?.mediationManager != null) {
            mTTRewardVideoAd?.mediationManager?.destroy()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    object RewardVideoObject {
        fun getTtAdNative(activity: FragmentActivity): TTAdNative {
            return  TTAdSdk.getAdManager().createAdNative(activity)
        }

        /**
         * The mediation slot unmutes audio at volume 0.1 and turns on automatic bid result
         * notification.
         */
        fun getAdSlot(activity: FragmentActivity, codeId: String): AdSlot {
            return AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1) //横竖屏可以根据自己项目做调整
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false) //CSJ配置
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        //此处会自动回传bidding信息(开发者无需再调用 receiveBidResult),如果开发者想自己控制bidding信息回传请设置为false
                        .build()
                ).build()
        }
    }

}
