/*
 * Loads one feed ad through the ad SDK, puts its view into a caller's FrameLayout and hands the
 * same view to a FeedListener. loadFeed builds a slot sized to the container, the load callback
 * keeps the first ad in mTTFeedAd, and showFeedAd then takes one of two routes: express ads are
 * rendered by the SDK and their view arrives in onRenderSuccess, while other ads get a view built
 * by FeedAdUtils. Failures are reported through AdReportUtil and release the held ad, and the
 * lifecycle observer releases it again when the activity is destroyed.
 */
package com.belroto.gmsdk.pangle

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.gmsdk.utils.FeedAdUtils
import com.belroto.gmsdk.utils.UIUtils

class FeedHelper(activity: FragmentActivity) : DefaultLifecycleObserver {
    /**
     * The ad currently shown by this helper; every show and render callback reads it from here
     * rather than from the load result.
     */
    private var mTTFeedAd: TTFeedAd? = null

    init {
        // Registering in init means onDestroy runs for the activity without the caller having to
        // call destroy.
        activity.lifecycle.addObserver(this)
    }

    private fun getAdSlot(activity: FragmentActivity, codeId: String, width: Int): AdSlot {
        // A container that has not been laid out yet reports width 0 and falls back to the screen
        // width; a container measured at 720 px asks for 720 px images.
        val feedWidth = if (width == 0) {
            UIUtils.getScreenWidthInPx(activity)
        } else {
            width
        }
        // One ad per request, image height 0 with only the width given, and a mediation slot that
        // is unmuted with bid notification on.
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setImageAcceptedSize(feedWidth, 0)
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false).setVolume(0.1f).setBidNotify(true).build()
            )
            .build()
    }

    fun loadFeed(
        activity: FragmentActivity,
        codeId: String,
        frameLayout: FrameLayout,
        listener: FeedListener
    ) {
        // A fresh TTAdNative is created from the SDK manager on every load.
        FeedObject.getTtAdNative(activity).loadFeedAd(
            getAdSlot(activity, codeId, frameLayout.width),
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, msg: String?) {
                    AdReportUtil().upDataError("信息流：loadFeed，code=$code msg=$msg")
                    destroy()
                }

                override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                    // Only list[0] is used, matching the ad count of 1 in the slot; a null or
                    // empty list is treated like a load error.
                    if (list != null && list.size > 0) {
                        // An ad held from an earlier load is released before it is replaced.
                        mTTFeedAd?.destroy()
                        mTTFeedAd = list[0]
                        showFeedAd(activity, frameLayout, listener)
                    } else {
                        AdReportUtil().upDataError("信息流：onFeedAdLoad，list == 空")
                        destroy()
                    }
                }

            })
    }

    private fun showFeedAd(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: FeedListener
    ) {
        // Choosing a dislike reason only calls onFeedClose; the view stays in the container and
        // the ad is not destroyed here, so removing it is left to the listener.
        mTTFeedAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                listener.onFeedClose()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }

        })

        // Without a mediation manager neither route can be chosen, so the ad is released and the
        // listener hears nothing.
        val adSource: MediationNativeManager? = mTTFeedAd?.mediationManager
        if (adSource != null) {
            if (adSource.isExpress) {
                mTTFeedAd?.setExpressRenderListener(object : MediationExpressRenderListener() {
                    override fun onAdShow() {
                        // Revenue is reported only when the SDK supplies showEcpm for this
                        // impression.
                        mTTFeedAd?.mediationManager?.showEcpm?.run {
                            AdReportUtil().upDataAd(ecpm, sdkName, AdReportUtil.Values.AD_FEED)
                        }
                    }

                    override fun onAdClick() {
                    }

                    override fun onRenderSuccess(p0: View?, p1: Float, p2: Float, p3: Boolean) {
                        val expressView = mTTFeedAd?.adView
                        // A View can have only one parent, so it is detached first; addView would
                        // throw if it still belonged to another layout.
                        UIUtils.removeFromParent(expressView)
                        frameLayout.removeAllViews()
                        frameLayout.addView(expressView)
                        listener.onFeedView(expressView)
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        AdReportUtil().upDataError("信息流：onRenderFail，code=$code msg=$msg")
                        destroy()
                    }

                })
                // render is called after the listener is attached so that onRenderSuccess or
                // onRenderFail reaches it.
                mTTFeedAd?.render()
            } else {
                // Non-express ads are assembled into a view by FeedAdUtils, which receives the
                // container and the listener that reports the impression.
                val feedAd = FeedAdUtils.getFeedAdFromFeedInfo(
                    mTTFeedAd,
                    activity,
                    frameLayout,
                    object : TTNativeAd.AdInteractionListener {
                        override fun onAdClicked(p0: View?, p1: TTNativeAd?) {
                        }

                        override fun onAdCreativeClick(p0: View?, p1: TTNativeAd?) {
                        }

                        override fun onAdShow(p0: TTNativeAd?) {
                            mTTFeedAd?.mediationManager?.showEcpm?.run {
                                AdReportUtil().upDataAd(ecpm, sdkName, AdReportUtil.Values.AD_FEED)
                            }
                        }

                    }
                )
                // When no view is built, nothing is added, the listener is not called and the ad
                // is kept.
                if (feedAd != null) {
                    UIUtils.removeFromParent(feedAd)
                    frameLayout.removeAllViews()
                    frameLayout.addView(feedAd)
                    listener.onFeedView(feedAd)
                }
            }
        } else {
            destroy()
        }
    }

    object FeedObject {
        fun getTtAdNative(activity: FragmentActivity): TTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)
    }

    /**
     * Shared release step used by every failure path; it can also be called by the owner.
     */
    fun destroy() {
        mTTFeedAd?.destroy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mTTFeedAd?.destroy()
    }

}
