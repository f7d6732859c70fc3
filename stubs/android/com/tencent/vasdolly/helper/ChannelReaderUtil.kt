package com.tencent.vasdolly.helper

import android.content.Context
import java.util.zip.ZipFile

/**
 * Stand-in for VasDolly's channel reader (not served): reads the channel written as the comment of
 * the app's APK, and gives null when the APK has none or cannot be read.
 */
object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String? = try {
        ZipFile(context.applicationInfo.sourceDir).use { it.comment?.trim() }
    } catch (e: Exception) {
        null
    }
}
