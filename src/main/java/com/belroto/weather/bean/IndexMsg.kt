/*
 * Holds one index entry's title and description, and is Serializable so Index can serialize it.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class IndexMsg (
    var desc : String,
    var title : String
) : Serializable
