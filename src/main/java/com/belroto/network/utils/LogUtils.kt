/*
 * Writes network and debug messages to the Android error log under two fixed tags, only while
 * Constants.isShowLog is true.
 */
package com.belroto.network.utils

import android.util.Log
import com.belroto.network.constants.Constants

object LogUtils {

    fun logNetwork( msg :String){
        if (Constants.isShowLog){
            Log.e("cs_xxc_network", msg)
        }
    }

    fun logError( msg :String){
        if (Constants.isShowLog){
            Log.e("cs_xxc_debug", msg)
        }
    }

}
