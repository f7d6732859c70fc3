/*
 * Names the keys of values kept in the MMKV store, such as the token NetworkFactory sends.
 */
package com.belroto.network.cache

object MMKVConstant {
    const val APP_AGREE = "app_agree"
    const val APP_OAID = "app_oaid"
    const val APP_TOKEN = "app_token"
    const val IS_AD_VIP = "is_ad_vip"
    const val USER_ID = "user_id"
    const val USER_NAME = "user_name"
    const val USER_HEAD = "user_head"
}
