package com.belroto.weather.views.extension

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Puts the drawable at the start of the text, keeping the other compound drawables.
 */
fun TextView.setDrawableLeft(resId: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}
