package com.amap.api.location

/** Stand-in for AMap's location listener. */
fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
