package com.belroto.weather.values

import com.belroto.weather.bean.LocationBean

object Common {
    /** The last located city. */
    var locationBean: LocationBean? = null
}
