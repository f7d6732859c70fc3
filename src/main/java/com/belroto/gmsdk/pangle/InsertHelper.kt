/*
 * Loads a full-screen video ad and shows it on the activity as soon as the SDK reports it cached,
 * then tells an InsertListener when the ad is finished. The flow runs loadInsert, then the cached
 * callback, then showInsertAd, which attaches the interaction listener before showing.
 * onInsertOver is called both on a load error and on close, so the caller continues the same way
 * whether or not an ad appeared. The ad is released through its mediation manager, both by destroy
 * and when the activity's lifecycle ends.
 */
package com.belroto.gmsdk.pangle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.net.AdReportUtil

class InsertHelper(activity: FragmentActivity) : DefaultLifecycleObserver {

    /**
     * Set on load and again on cache; showInsertAd and every interaction callback read it from
     * here.
     */
    private var mCsjInsertAd: TTFullScreenVideoAd? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    fun loadInsert(activity: FragmentActivity, codeId: String, listener: InsertListener) {
        InsertObject.getTtAdNative(activity).loadFullScreenVideoAd(
            InsertObject.getAdSlot(
                activity,
                codeId
            ), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    AdReportUtil().upDataError("插屏：loadFullScreenVideoAd，code=$code msg=$msg")
                    listener.onInsertOver()
                    destroy()
                }

                override fun onFullScreenVideoCached() {

                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // Stored without showing, because playback waits for the cached callback.
                    mCsjInsertAd = ad
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    mCsjInsertAd = ad
                    // A null ad here leaves nothing to show, and onInsertOver is then never
                    // called.
                    showInsertAd(activity, listener)
                }

            }
        )
    }

    private fun showInsertAd(activity: FragmentActivity, listener: InsertListener) {
        // The listener is attached before showFullScreenVideoAd so that the show and close events
        // of this playback are received.
        mCsjInsertAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                mCsjInsertAd?.mediationManager?.showEcpm?.run {
                    AdReportUtil().upDataAd(ecpm, sdkName, AdReportUtil.Values.AD_INSERT)
                }
            }

            override fun onAdVideoBarClick() {
            }

            // Closing ends the insert for the caller first, then releases the ad.
            override fun onAdClose() {
                listener.onInsertOver()
                destroy()
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }

        })
        mCsjInsertAd?.showFullScreenVideoAd(activity)
    }

    fun destroy() {
        // Release goes through the mediation manager only; the field keeps its reference until the
        // next load replaces it.
        mCsjInsertAd?.let {
            if (it.mediationManager != null) it.mediationManager.destroy()
        }
    }

    object InsertObject {
        fun getTtAdNative(activity: FragmentActivity): TTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)

        /**
         * Full-screen slot with no image size, only the code id, orientation 1 and the same
         * mediation settings as the feed slot.
         */
        fun getAdSlot(activity: FragmentActivity, codeId: String): AdSlot {
            return AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(false).setVolume(0.1f).setBidNotify(true)
                        .build()
                )
                .build()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Same release as destroy, run when the activity's lifecycle reaches onDestroy.
        mCsjInsertAd?.let {
            if (it.mediationManager != null) it.mediationManager.destroy()
        }
    }
}
