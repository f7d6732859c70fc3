package com.belroto.weather.values

object MMKVConstant {
    /** The added cities, a JSON array of AreaListBean. */
    const val ADD_CITY = "add_city"

    /** The located city, a LocationBean as JSON. */
    const val LOCATION_CITY = "location_city"
}
