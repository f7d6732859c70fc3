/*
 * Pairs a show-feed-ad flag with the ad view, which is null until set.
 */
package com.belroto.network.model.app

import android.view.View
import java.io.Serializable

data class AdFeedBean(
    var isShowAdFeed: Boolean = false, //是否显示feed广告
    var adView: View? = null //广告view
) : Serializable
