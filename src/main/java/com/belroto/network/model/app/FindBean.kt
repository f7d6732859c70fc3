/*
 * Serializable entry with a url, a title and an Int image source.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class FindBean(
    var url: String = "",
    var imgSource: Int = 0,
    var title: String = ""
) : Serializable
