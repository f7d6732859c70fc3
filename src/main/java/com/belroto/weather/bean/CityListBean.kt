/*
 * Serializable data holder with four mutable strings and an AreaListBean list.
 */
package com.belroto.weather.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing this also needs each AreaListBean element to be Serializable.
 */
data class CityListBean(var provEn:String, var provCn:String, var cityEn:String, var cityCn: String, var areaList: ArrayList<AreaListBean>): Serializable
