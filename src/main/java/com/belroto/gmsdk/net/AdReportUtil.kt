package com.belroto.gmsdk.net

import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.constants.Constants
import com.belroto.network.net.Repositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdReportUtil {

    object Values {
        const val AD_SPLASH = "splash"
        const val AD_FEED = "feed"
        const val AD_INSERT = "insert"
        const val AD_REWARD = "rewardVideo"

    }

    // Builds the ad report parameters and sends them to record/create
    fun upDataAd(ecpm: String, channel: String, type: String) {
        val hashMap = HashMap<String, String>()
        hashMap["ecpm"] = ecpm
        hashMap["channel"] = channel
        hashMap["type"] = type
        // An absent token or OAID reads "" (MMKVUtil), so the report is still sent.
        hashMap["token"] = MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!
        hashMap["oaid"] = MMKVUtil.getString(MMKVConstant.APP_OAID)!!
        // The timestamp is in epoch milliseconds.
        hashMap["timestamp"] = System.currentTimeMillis().toString()
        CoroutineScope(Dispatchers.IO).launch {
            Repositories.adRepository.recordCreate(hashMap)
        }
    }

    fun upDataError(log: String) {
        val channel = Constants.channel
        val projectId = Constants.projectId //项目id
        val version = Constants.version //版本
        // An absent OAID reads "" (MMKVUtil), so the log is still sent.
        val oaid = MMKVUtil.getString(MMKVConstant.APP_OAID)!!
        val faillog = "$log 渠道：$channel 项目id=$projectId 版本=$version oaid=$oaid"

        // Each call gets a new, unowned scope, so the upload runs after this method returns and
        // nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            Repositories.adRepository.recordCreateErrorLog(faillog)
        }
    }
}
