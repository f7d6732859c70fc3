package com.belroto.network.cache

import com.tencent.mmkv.MMKV

object MMKVUtil {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * A Boolean is kept as a Boolean, every other value as its string, so that getString reads a
     * number back as its digits.
     */
    fun put(key: String, value: Any) {
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    /**
     * An absent key reads "".
     */
    fun getString(key: String): String? = mmkv.decodeString(key, "")

    fun getBoolean(key: String): Boolean? = mmkv.decodeBool(key, false)

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }
}
