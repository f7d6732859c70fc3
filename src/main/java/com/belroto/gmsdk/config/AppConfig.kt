/*
 * Groups an app's channel, name, service keys and ad IDs; only the last three Pangle IDs can be
 * reassigned.
 */
package com.belroto.gmsdk.config

data class AppConfig(
    val channel: String,
    val appName: String,
    val wxId: String,
    val umengKey: String,
    val accessPem: String,
    val adsparkAppId: String,
    val pangleAppId: String,
    val pangleSplashId: String,
    var pangleInsertId: String,
    var pangleFeedId: String,
    var pangleRewardVideoId: String
)
