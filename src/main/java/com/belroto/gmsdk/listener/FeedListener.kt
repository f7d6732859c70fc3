/*
 * Feed ad listener: onFeedView takes a view, defaulting to null; onFeedClose takes nothing.
 */
package com.belroto.gmsdk.listener

import android.view.View

interface FeedListener {

    fun onFeedView(view: View? = null)

    fun onFeedClose()

}
