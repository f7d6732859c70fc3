package com.scwang.smart.refresh.layout.api

/** Stand-in for SmartRefreshLayout's RefreshLayout: the member the app calls. */
interface RefreshLayout {
    fun finishRefresh(success: Boolean): RefreshLayout
}
