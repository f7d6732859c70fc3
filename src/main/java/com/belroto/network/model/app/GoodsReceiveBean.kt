/*
 * Plain url and password pair, both empty strings by default.
 */
package com.belroto.network.model.app

data class GoodsReceiveBean(
    var url: String = "",
    var password: String = ""
)
