package com.belroto.network.cache

import com.tencent.mmkv.MMKV

object MMKVUtil {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun put(key: String, value: Any?) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            null -> mmkv.removeValueForKey(key)
            else -> mmkv.encode(key, value.toString())
        }
    }

    /**
     * An absent key reads "", and a number is read back as its digits.
     */
    fun getString(key: String): String? = mmkv.decodeString(key, "")

    fun getBoolean(key: String): Boolean? = mmkv.decodeBool(key, false)

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }
}
