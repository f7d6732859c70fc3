/*
 * Goods detail with image and source string lists; unlike GoodsBean, it is not Serializable.
 */
package com.belroto.network.model.app

data class GoodsDetailBean(
    var id: Int = 0,
    var spuName: String = "",//商品名称
    var imgSource: ArrayList<String> = ArrayList(),
    var source: ArrayList<String> = ArrayList(),
    var isCollect: Int = 0//是否收藏 0 否 1是
)
