package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Stand-in for SmartRefreshLayout (published against the pre-AndroidX support library): hands the
 * pull-to-refresh work to AndroidX SwipeRefreshLayout.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs), RefreshLayout {

    fun setOnRefreshListener(listener: com.scwang.smart.refresh.layout.listener.OnRefreshListener): RefreshLayout {
        setOnRefreshListener(OnRefreshListener { listener.onRefresh(this) })
        return this
    }

    override fun finishRefresh(success: Boolean): RefreshLayout {
        isRefreshing = false
        return this
    }
}
