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

    enum class AMapLocationMode { Hight_Accuracy }
    enum class AMapLocationProtocol { HTTPS }
    enum class GeoLanguage { DEFAULT }

    companion object {
        /** The stand-in locates on the device, so the protocol of AMap's servers has no use here. */
        @JvmStatic
        fun setLocationProtocol(protocol: AMapLocationProtocol) {
        }
    }
}
