package com.scwang.smart.refresh.layout.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Stand-in for SmartRefreshLayout's refresh listener. */
fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
