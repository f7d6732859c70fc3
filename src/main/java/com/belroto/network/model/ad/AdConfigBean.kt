package com.belroto.network.model.ad

/**
 * adSwitch defaults to 0, so ads stay off until the config sets 1.
 */
data class AdConfigBean(
    var adSwitch: Int = 0, //广告开关 1 开启 0 关闭
    var openCount: Int = 2, //插屏广告显示之前开启app的次数
    var insertCount: Int = 1, //再次显示插屏广告的轮播间隔
)
