/*
 * A user's id, nickname and avatar, each an empty string by default.
 */
package com.belroto.network.model.app

data class UserGetBean(
    var userId: String = "",
    var nickName: String = "",
    var avatar: String = ""
)
