/*
 * Only textColor and onClick are applied here, while the library's span DSL also sets text size,
 * background and typeface.
 */
package me.gujun.android.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Stand-in for the span DSL (me.gujun.android.span, not served): builds the styled, clickable
 * text with Android's spans.
 */
class Span(private val text: CharSequence = "") {
    var textColor: Int? = null
    var onClick: (() -> Unit)? = null
    private val children = ArrayList<Span>()

    fun span(text: CharSequence, init: Span.() -> Unit = {}): Span =
        Span(text).apply(init).also { children.add(it) }

    fun build(): Spanned {
        val builder = SpannableStringBuilder(text)
        textColor?.let { builder.setSpan(ForegroundColorSpan(it), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        onClick?.let { click ->
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click()
                override fun updateDrawState(ds: TextPaint) {
                    textColor?.let { ds.color = it }
                }
            }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        children.forEach { builder.append(it.build()) }
        return builder
    }
}

fun span(init: Span.() -> Unit): Span = Span().apply(init)
