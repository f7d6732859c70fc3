package com.amap.api.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * Stand-in for AMap's location client (it needs AMap's servers): takes the device's last known
 * position from Android's LocationManager and its address from Android's Geocoder, and delivers
 * one AMapLocation to the listener on the main thread; without a position or an address the fix
 * has no address.
 */
class AMapLocationClient(context: Context) {
    private val context = context.applicationContext
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()
    private var started = false

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption?) {
        option?.let { this.option = it }
    }

    fun startLocation() {
        if (!privacyAgreed) return
        started = true
        val fix = locate()
        Handler(Looper.getMainLooper()).post {
            if (started) listener?.onLocationChanged(fix)
        }
    }

    fun stopLocation() {
        started = false
    }

    private fun locate(): AMapLocation {
        val position = lastKnown() ?: return AMapLocation(0.0, 0.0)
        val address = if (!option.isNeedAddress) null else try {
            @Suppress("DEPRECATION")
            geocoder(context).getFromLocation(position.latitude, position.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        return AMapLocation(
            position.longitude, position.latitude,
            address?.adminArea ?: "", address?.locality ?: "", address?.subLocality ?: "",
            address?.extras?.getString("adcode") ?: ""
        )
    }

    private fun lastKnown(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
                .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        private var privacyAgreed = false
        private var geocoder: Geocoder? = null
        private var geocoderContext: Context? = null

        /** The app's Geocoder, made once for its application context and reused by every client. */
        @JvmStatic
        fun geocoder(context: Context): Geocoder {
            val app = context.applicationContext
            return geocoder?.takeIf { geocoderContext === app } ?: Geocoder(app, Locale.CHINA).also {
                geocoder = it
                geocoderContext = app
            }
        }

        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
        }

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            privacyAgreed = isAgree
        }
    }
}
