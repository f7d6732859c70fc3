package com.belroto.gmsdk.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

object FeedAdUtils {
    /**
     * Builds the view of a non-express feed ad from its title, description and first image, and
     * registers it for clicks; null without an ad.
     */
    fun getFeedAdFromFeedInfo(
        ad: TTFeedAd?, activity: Activity, container: ViewGroup, listener: TTNativeAd.AdInteractionListener
    ): LinearLayout? {
        if (ad == null) return null
        val view = LinearLayout(activity)
        view.orientation = LinearLayout.VERTICAL
        view.addView(TextView(activity).apply { text = ad.title })
        view.addView(TextView(activity).apply { text = ad.description })
        val image = ImageView(activity)
        view.addView(image)
        ad.imageList?.firstOrNull()?.imageUrl?.let { Glide.with(activity).load(it).into(image) }
        ad.registerViewForInteraction(container, mutableListOf<View>(view), mutableListOf<View>(image), listener)
        return view
    }
}
