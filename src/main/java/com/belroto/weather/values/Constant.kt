/*
 * Holds compile-time strings: base addresses for the app, ad and weather services, three web
 * pages, and the project, WeChat and ad placement ids.
 */
package com.belroto.weather.values

object Constant {
    /** The backend (app and ad services) and the weather API, served on this machine. */
    const val appUrl = "http://localhost:18901/"
    const val adUrl = "http://localhost:18901/"
    const val weatherUrl = "http://localhost:18902"
    /**
     * DialogHelper opens this page, and privacyUrl below, in a browser when the user taps the
     * agreement links.
     */
    const val serviceUrl = "http://localhost:18901/h5/service.html"
    const val privacyUrl = "http://localhost:18901/h5/privacy.html"
    const val homeUrl = "http://localhost:18901/h5/home.html"

    const val projectId = "weathermorning"
    const val appCode = "weather-app-code"
    /**
     * WXEntryActivity passes this id to WXAPIFactory.createWXAPI.
     */
    const val wxId = "wx-weathermorning"
    const val umengKey = "umeng-weathermorning"
    const val accessPem = "com.belroto.weathermorning.cert.pem"
    const val adsparkAppId = "adspark-weathermorning"
    const val pangleAppId = "pangle-weathermorning"
    const val pangleSplashId = "splash-1"
    const val pangleInsertId = "insert-1"
    const val pangleFeedId = "feed-1"
    const val pangleRewardVideoId = "reward-1"
}
