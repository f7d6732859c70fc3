/*
 * Reads screen size and status bar height from a Context's resources, converts pixels to dp, and
 * detaches a view from its parent.
 */
package com.belroto.gmsdk.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UIUtils {
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidthDp(context: Context): Int = px2dip(context, getScreenWidthInPx(context).toFloat())

    fun getStatusBarHeight(context: Context): Int {
        // With no status_bar_height dimen, getIdentifier returns 0 and the height is 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: 1080 px at density 2.75 is 392.7, plus 0.5
     * gives 393.
     */
    fun px2dip(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
