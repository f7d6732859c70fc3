package com.amap.api.location

/** Stand-in for AMap's location fix; the address fields are "" when there is no address. */
class AMapLocation(
    val longitude: Double,
    val latitude: Double,
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val adCode: String = ""
)
