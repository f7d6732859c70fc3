package com.belroto.server

import com.belroto.network.constants.Constants
import com.belroto.network.utils.AESUtils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's backend (app and ad services) on this machine. It serves every path of
 * AdApiService and AppApiService from memory: sessions by token, the ad config and newest version
 * it is set up with, the feedback and error logs it receives, and a small goods catalogue with each
 * user's collections and receive count. Each user's avatar is named at /avatar/ID.png here, which
 * serves the placeholder picture it is given.
 */
class BackendServer(private val port: Int, avatar: File) {
    /** Requests whose version header is below this get 510002. */
    @Volatile var minVersion = 10000
    @Volatile var newestVersion = 10002
    @Volatile var adSwitch = 1
    @Volatile var openCount = 1
    @Volatile var insertCount = 1

    val feedbacks = CopyOnWriteArrayList<Map<String, String>>()
    val errorLogs = CopyOnWriteArrayList<String>()
    val records = CopyOnWriteArrayList<Map<String, String>>()

    class User(val userId: String, val nickName: String, val avatar: String) {
        val collects: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        @Volatile var remainingCount = 1
    }

    /** token to user; a used login code is not accepted again. */
    val sessions = ConcurrentHashMap<String, User>()
    private val usedCodes = ConcurrentHashMap.newKeySet<String>()

    private val categories = listOf(
        mapOf("id" to 1, "categoryName" to "生活", "categoryList" to listOf(mapOf("id" to 11, "categoryName" to "雨具"))),
        mapOf("id" to 2, "categoryName" to "出行", "categoryList" to listOf(mapOf("id" to 21, "categoryName" to "防晒")))
    )
    private val goods = listOf(Goods(1, "折叠雨伞", 11), Goods(2, "防晒帽", 21), Goods(3, "雨衣", 11))

    private data class Goods(val id: Int, val spuName: String, val categoryId: Int) {
        val imgSource get() = "/img/goods/$id.png"
    }

    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/dmc/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                exchange.json(500, mapOf("code" to 500, "msg" to e.toString()))
            }
        }
        createContext("/avatar/") { it.png(avatar) }
    }

    fun start() = server.start()

    private fun ok(data: Any?) = mapOf("code" to 200, "msg" to "success", "data" to data)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/dmc/")
        val params = exchange.params()
        val version = exchange.requestHeaders.getFirst("version")?.toIntOrNull() ?: 0
        if (version < minVersion) return exchange.json(200, fail(510002, "版本过低"))
        val token = exchange.requestHeaders.getFirst("token") ?: ""
        val user = sessions[token]
        val answer: Map<String, Any?> = when (path) {
            "config/getAdConfig" -> ok(mapOf("adSwitch" to adSwitch, "openCount" to openCount, "insertCount" to insertCount))
            "record/create" -> ok(null).also { records.add(params) }
            "record/createErrorLog" -> ok(null).also { errorLogs.add(params["log"] ?: "") }
            "feedback/create" -> ok("提交成功").also { feedbacks.add(params) }
            "version/getNewVersion" -> ok(mapOf("versionNo" to newestVersion))
            "user/login" -> login(params["code"] ?: "")
            "category/list" -> ok(categories)
            "goods/page" -> ok(goods.filter { g -> params["categoryId"]?.let { it == g.categoryId.toString() } ?: true }.map(::brief))
            "goods/detail" -> goods.find { it.id.toString() == params["id"] }?.let { g ->
                ok(mapOf("id" to g.id, "spuName" to g.spuName, "imgSource" to listOf(g.imgSource), "source" to listOf(g.imgSource),
                    "isCollect" to if (user?.collects?.contains(g.id) == true) 1 else 0))
            } ?: fail(400004, "商品不存在")
            else -> user?.let { withSession(path, params, token, it) } ?: fail(510001, "登录状态失效")
        }
        exchange.json(200, answer)
    }

    private fun brief(g: Goods) = mapOf("id" to g.id, "spuName" to g.spuName, "imgSource" to g.imgSource)

    private fun login(code: String): Map<String, Any?> {
        if (code.isEmpty() || !usedCodes.add(code)) return fail(400001, "无效的code")
        val id = "u" + (code.hashCode().toLong() and 0xffffff)
        val token = UUID.randomUUID().toString()
        sessions[token] = User(id, "微信用户" + id.takeLast(4), "http://localhost:$port/avatar/$id.png")
        return ok(token)
    }

    private fun withSession(path: String, params: Map<String, String>, token: String, user: User): Map<String, Any?> {
        val spuId = params["spuId"]?.toIntOrNull()
        return when (path) {
            "user/get" -> ok(mapOf("userId" to user.userId, "nickName" to user.nickName, "avatar" to user.avatar))
            "user/logOut", "user/cancel" -> ok("").also { sessions.remove(token) }
            "user/remainingCount" -> ok(user.remainingCount)
            "userCollect/collect" -> if (goods.any { it.id == spuId }) ok("收藏成功").also { user.collects.add(spuId!!) } else fail(400004, "商品不存在")
            "userCollect/cancel" -> ok(null).also { user.collects.remove(spuId) }
            "goods/collectPage" -> ok(goods.filter { it.id in user.collects }.map(::brief))
            "goods/addCount" -> {
                val timestamp = params["timestamp"] ?: ""
                if (AESUtils.decrypt(params["sign"] ?: "", Constants.aesStrAddCount) == token + Constants.aesStrAddCount + timestamp) {
                    user.remainingCount++
                    ok("")
                } else fail(400003, "签名错误")
            }
            "goods/receive" -> if (user.remainingCount > 0) {
                user.remainingCount--
                ok(mapOf("url" to "http://localhost/receive/${params["id"]}", "password" to UUID.randomUUID().toString().take(6)))
            } else fail(400005, "领取次数不足")
            else -> fail(404, "no such path: $path")
        }
    }
}
