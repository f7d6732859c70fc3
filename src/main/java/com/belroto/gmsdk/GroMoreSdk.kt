/*
 * Starts the ad stack: it records the app context and config, pre-initialises Umeng, and
 * configures the Pangle/GroMore SDK with most device-data collection turned off. initSdk resolves
 * a device id, trying the cached value, then Umeng, then OaidHelper with the configured
 * certificate, and finally falls back to the boot-time clock. It then calls loadInitData, which
 * fetches the server ad config on an IO coroutine, updates the shared switch and count fields, and
 * starts GroMore only when the switch is on. Every load method checks isAdSwitch, calls reInitSdk,
 * and hands off to a per-call helper. init must run before any other method, because the lateinit
 * fields are read everywhere.
 */
package com.belroto.gmsdk

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.alink.IALinkListener
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.umeng.commonsdk.UMConfigure
import com.belroto.gmsdk.config.AppConfig
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.gmsdk.pangle.FeedHelper
import com.belroto.gmsdk.pangle.InsertHelper
import com.belroto.gmsdk.pangle.RewardVideoHelper
import com.belroto.gmsdk.pangle.SplashHelper
import com.belroto.gmsdk.utils.OaidHelper
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

object GroMoreSdk {

    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private lateinit var appConfig: AppConfig


    /**
     * Starts true, so ads stay allowed until a successful config response says otherwise. It is
     * written from the IO coroutine in loadInitData and read by the load methods.
     */
    private var isAdSwitch: Boolean = true

    /**
     *  开屏广告次数
     */
    private var splashCount: Int = 2

    /**
     * 插屏广告次数
     */
    private var insertCount: Int = 1


    /**
     * 注册广告
     */
    fun init(app: Application, appConfig: AppConfig) {
        this.appContext = app.applicationContext
        this.appConfig = appConfig
        // 预初始化
        UMConfigure.preInit(appContext, appConfig.umengKey, appConfig.channel)
        // Must follow the two assignments above, because initPangle reads appContext and
        // appConfig.
        initPangle()
    }


    /**
     * 初始化sdk，获取oaid后请求后台广告配置
     */
    fun initSdk(listener: InitSdkListener) {
        // Guards against initialising Umeng twice when initSdk is re-entered through reInitSdk.
        if (!UMConfigure.isInit) {
            UMConfigure.init(appContext, appConfig.umengKey, appConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        }
        val oaid = MMKVUtil.getString(MMKVConstant.APP_OAID)!!
        // A non-empty id cached from an earlier run skips the whole lookup chain.
        if (oaid.isNotEmpty()) {
            loadInitData(listener)
        } else {
            UMConfigure.getOaid(appContext) { oaid ->
                // 如果获取成功，继续初始化
                if (!oaid.isNullOrEmpty()) {
                    // The id is stored before loadInitData because loadInitData reads it back from
                    // MMKV, not from this parameter.
                    MMKVUtil.put(MMKVConstant.APP_OAID, oaid)
                    uploadOaid(oaid)
                    loadInitData(listener)
                } else {
                    // 如果获取失败，使用证书通过OaidHelper获取
                    val pemHelper = OaidHelper { s ->
                        if (s.isNullOrEmpty()) {
                            // 使用开机时间戳代替oaid
                            val oaid = SystemClock.elapsedRealtime()
                            // The fallback value is milliseconds since boot. It is reported as an
                            // error instead of being passed to uploadOaid.
                            MMKVUtil.put(MMKVConstant.APP_OAID, oaid)
                            AdReportUtil().upDataError("oaid获取失败，使用开机时间戳代替oaid：$oaid")
                            loadInitData(listener)
                        } else {
                            MMKVUtil.put(MMKVConstant.APP_OAID, s)
                            uploadOaid(s)
                            loadInitData(listener)
                        }
                    }
                    // The OaidHelper callback above runs only after this call, so loadInitData is
                    // reached asynchronously on this path.
                    pemHelper.getDeviceIds(appContext, appConfig.accessPem)
                }
            }
        }
    }

    /**
     * 如果广告开关未开
     */
    private fun uploadOaid(oaid: String) {
        // Reports only when the switch is already off. On the first lookup of a process this holds
        // the default true, so nothing is sent unless an earlier loadInitData turned it off.
        if (!isAdSwitch) {
            AdReportUtil().upDataError("广告关闭，oaid：$oaid")
        }
    }

    fun getIsAdSwitch(): Boolean {
        return isAdSwitch
    }

    /**
     * 注册adSpark
     */
    fun startAdSpark(activity: AppCompatActivity) {
        /**
         * 初始化
         */
        val config = InitConfig(appConfig.adsparkAppId, appConfig.channel)
        /**
         * 数据上报地址配置
         */
        config.setUriConfig(0)
        /**
         * 数据加密与压缩
         */
        AppLog.setEncryptAndCompress(true)
        /**
         * Debug开关
         */
        config.setLogEnable(false)
        /**
         * 设置数据监听，可用作激活回调
         */
        AppLog.setALinkListener(object : IALinkListener {
            // These attribution callbacks are registered but empty, so results arrive and are
            // ignored.
            override fun onALinkData(routingInfo: Map<String?, String?>?, exception: Exception?) {

            }

            override fun onAttributionData(routeInfo: Map<String?, String?>?, error: Exception?) {

            }

            override fun onAttributionFailedCallback(error: Exception?) {

            }
        })

        // The observer bodies are empty; registering it has no effect on this object's state.
        AppLog.addDataObserver(object : IDataObserver {
            override fun onIdLoaded(did: String?, iid: String?, ssid: String?) {
            }

            override fun onRemoteIdGet(
                changed: Boolean,
                oldDid: String?,
                newDid: String?,
                oldIid: String?,
                newIid: String?,
                oldSsid: String?,
                newSsid: String?,
            ) {
            }

            override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {
            }

            override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject?) {
            }

            override fun onAbVidsChange(vids: String?, extVids: String?) {
            }
        })

        // All config options must be set before AppLog.init below, which consumes this config.
        config.setAutoStart(true)
        config.setAutoTrackEnabled(true)

        config.enableDeferredALink()
        AppLog.init(activity, config, activity)

        /**
         * 设置吸量需要的归因参数
         */
        AppLog.setHeaderInfo("csj_attribution", 1)
    }

    /**
     * 注册gromore
     */
    internal fun startGromore(listener: InitSdkListener) {
        // Both success and fail call startover, so callers always continue, whether or not GroMore
        // started.
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    listener.startover()
                }

                override fun fail(code: Int, msg: String?) {
                    listener.startover()
                }
            })
        } else {
            listener.startover()
        }
    }

    /**
     * When the SDK is not ready, this reruns the whole initSdk chain with a no-op listener. That
     * can refetch the config and change the switch and counts, but callers do not wait for it.
     */
    private fun reInitSdk() {
        if (!TTAdSdk.isSdkReady()) {
            initSdk(object : InitSdkListener {
                override fun startover() {
                }
            })
        }
    }

    /**
     * 请求后台广告配置，检查是否开启广告
     */
    internal fun loadInitData(listener: InitSdkListener) {
        // A new scope is created per call, so startover on the switch-off path runs on an IO
        // thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val result = Repositories.adRepository.getAdConfig(MMKVUtil.getString(MMKVConstant.APP_OAID)!!)
            when (result) {
                is Result.Error -> {
                    // On a network error the switch and counts keep their previous values (default
                    // true, 2 and 1), and GroMore still starts.
                    startGromore(listener)
                }

                is Result.Success -> {
                    // VIP zeroes only the splash count. For example, openCount 3 with VIP gives
                    // splashCount 0, while insertCount still takes the server value.
                    val isAdVip = MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!
                    if (isAdVip) {
                        splashCount = 0
                    } else {
                        splashCount = result.data.openCount
                    }
                    insertCount = result.data.insertCount
                    // Only the exact value 1 enables ads; any other value, such as 0 or 2,
                    // disables them and skips starting GroMore.
                    if (result.data.adSwitch == 1) {
                        isAdSwitch = true
                        startGromore(listener)
                    } else {
                        isAdSwitch = false
                        listener.startover()
                    }
                }
            }
        }
    }

    /**
     * 注册穿山甲
     */
    private fun initPangle() {
        //需要使用MediationConfigUserInfoForSegment类封装用户信息
        val userInfoForSegment = MediationConfigUserInfoForSegment()
        // The channel is passed to mediation as user segment info.
        userInfoForSegment.channel = appConfig.channel

        //1为允许获取，0为不允许获取
        val data = java.util.HashMap<String, Any>()
        // Every privacy flag is "0", which per the comment above means collection is disallowed.
        // userPrivacyConfig returns this same map instance each time.
        data["netop"] = "0"
        data["mipaddr"] = "0"
        data["wipaddr"] = "0"
        data["installUninstallListen"] = "0"

        // This only configures the SDK; TTAdSdk.start is called later, in startGromore.
        TTAdSdk.init(
            appContext, TTAdConfig.Builder()
                .appId(appConfig.pangleAppId)
                .appName(appConfig.appName)
                .paid(false)
                .debug(false)
                .titleBarTheme(1)
                .allowShowNotify(false)
                .directDownloadNetworkType(
                    2, 3,
                    5, 4,
                    1, 6
                ).customController(object : TTCustomController() {
                    override fun isCanUsePhoneState(): Boolean {
                        //是否允许SDK获取手机设备信息，false禁止获取
                        return false
                    }

                    override fun alist(): Boolean {
                        //是否允许SDK获取应用安装列表
                        return false
                    }

                    override fun userPrivacyConfig(): MutableMap<String, Any> {
                        //配置一些广告的开关
                        return data
                    }
                })
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfoForSegment)
                        .setHttps(true)
                        .setWxAppId(appConfig.wxId)
                        .build()
                ).build()

        )
    }


    fun loadSplash(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: SplashListener,
    ) {
        // Splash is skipped for both the off switch and VIP users, with onSplashOver called at
        // once. splashCount is not checked here; callers read it through getSplashCount.
        if (!isAdSwitch || MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!) {
            listener.onSplashOver()
        } else {
            // reInitSdk does not block, so the splash request goes out even if the SDK is still
            // starting.
            reInitSdk()
            addSplash(activity, frameLayout, listener)
        }
    }


    /**
     * 添加开屏广告
     */
    private fun addSplash(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: SplashListener,
    ) {
        // A new helper is created per request; the wrapper forwards only onSplashOver.
        val splashHelper = SplashHelper(activity)
        splashHelper.loadSplash(activity, appConfig.pangleSplashId, frameLayout, object : SplashListener {
            override fun onSplashOver() {
                listener.onSplashOver()
            }
        })
    }


    /**
     * 启动插屏广告
     */
    fun loadInsert(
        activity: FragmentActivity,
        listener: InsertListener,
    ) {
        // Unlike splash, interstitials are not gated on VIP status.
        if (!isAdSwitch) {
            listener.onInsertOver()
            return
        }
        reInitSdk()
        addInsert(activity, listener)
    }

    /**
     * 添加插屏广告
     */
    private fun addInsert(
        activity: FragmentActivity,
        listener: InsertListener,
    ) {
        val insertHelper = InsertHelper(activity)
        insertHelper.loadInsert(activity, appConfig.pangleInsertId, object : InsertListener {
            // Relays the helper's finish callback to the caller unchanged.
            override fun onInsertOver() {
                listener.onInsertOver()
            }
        })
    }

    /**
     * 加载信息流广告
     */
    fun loadFeed(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: FeedListener,
    ) {
        // When ads are off this returns without calling the listener, so callers get no callback.
        if (!isAdSwitch) {
            return
        }
        reInitSdk()
        addFeed(activity, frameLayout, listener)
    }

    /**
     * 非广告VIP时加载信息流广告
     */
    fun loadFeedIsVip(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: FeedListener,
    ) {
        if (!isAdSwitch) {
            return
        }
        val isAdVip = MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!
        // VIP users also get a silent return, with no listener call.
        if (!isAdVip) {
            reInitSdk()
            addFeed(activity, frameLayout, listener)
        }
    }

    /**
     * 创建广告
     */
    private fun addFeed(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: FeedListener,
    ) {
        val feedHelper = FeedHelper(activity)
        // The caller's listener is passed straight through, with no wrapper.
        feedHelper.loadFeed(activity, appConfig.pangleFeedId, frameLayout, listener)
    }

    /**
     * 加载激励广告
     */
    fun loadRewardVideo(
        activity: FragmentActivity,
        listener: RewardVideoListener,
    ) {
        // The off switch still reports completion, so reward flows can continue without an ad.
        if (!isAdSwitch) {
            listener.onRewardVideoOver()
            return
        }
        reInitSdk()
        addRewardVideo(activity, listener)
    }

    private fun addRewardVideo(
        activity: FragmentActivity,
        listener: RewardVideoListener,
    ) {
        // Like the other helpers, a fresh instance is made per load.
        val rewardVideoHelper = RewardVideoHelper(activity)
        rewardVideoHelper.loadRewardVideo(activity, appConfig.pangleRewardVideoId, listener)
    }

    /**
     * Returns 2 until a successful config response arrives, 0 for VIP users after one, and
     * otherwise the server's openCount.
     */
    fun getSplashCount(): Int {
        return splashCount
    }

    /**
     * Returns 1 until a successful config response sets the server's insertCount.
     */
    fun getInsertCount(): Int {
        return insertCount
    }
}
