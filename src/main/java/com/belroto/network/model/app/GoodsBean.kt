/*
 * Serializable goods summary with an id, a name and a single image string.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class GoodsBean(
    var id: Int = 0,
    var spuName: String = "",//商品名称
    var imgSource: String = ""//商品图
) : Serializable
