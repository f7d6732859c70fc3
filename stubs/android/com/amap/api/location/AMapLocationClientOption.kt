package com.amap.api.location

/** Stand-in for AMap's location options: the ones the app sets. */
class AMapLocationClientOption {
    var locationMode = AMapLocationMode.Hight_Accuracy
    var isGpsFirst = false
    var httpTimeOut: Long = 30000
    var interval: Long = 2000
    var isNeedAddress = true
    var isOnceLocation = false
    var isOnceLocationLatest = false
    var isSensorEnable = false
    var isWifiScan = true
    var isLocationCacheEnable = true
    var geoLanguage = GeoLanguage.DEFAULT

    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }
    enum class AMapLocationProtocol { HTTP, HTTPS }
    enum class GeoLanguage { DEFAULT, ZH, EN }

    companion object {
        var locationProtocol = AMapLocationProtocol.HTTP
            private set

        @JvmStatic
        fun setLocationProtocol(protocol: AMapLocationProtocol) {
            locationProtocol = protocol
        }
    }
}
