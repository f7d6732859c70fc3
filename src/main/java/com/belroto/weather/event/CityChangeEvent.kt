/*
 * Event of three flags plus a position; AmapManager posts isLocation true, position 0.
 */
package com.belroto.weather.event

class CityChangeEvent(
    var isLocation: Boolean,
    var isAdd: Boolean,
    var isDel: Boolean,
    /**
     * 要删除第几个item
     */
    var position: Int
) {
}
