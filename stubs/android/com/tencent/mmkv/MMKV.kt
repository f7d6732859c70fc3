package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Stand-in for Tencent's MMKV (a native library that cannot load here): the members MMKVUtil
 * calls, keeping the values in the app's SharedPreferences.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    /** Only a value stored as a string reads back; any other reads the default. */
    fun decodeString(key: String, defaultValue: String?): String? =
        prefs.all[key] as? String ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        prefs.all[key] as? Boolean ?: defaultValue

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(ctx.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }
    }
}
