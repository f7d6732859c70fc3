/*
 * Exercises the app's calls to the backend, both through its screens and directly through
 * Repositories. The calls covered are feedback, log-out, account cancellation, the About screen's
 * version check, error reports, error mapping and the goods calls. Screen actions call out in the
 * background, so the tests wait for a screen to finish or a label to fill. Only then do they check
 * the backend's recorded feedbacks, sessions and error logs. login gets a token for a fresh code
 * and stores it under APP_TOKEN, which the settings and goods checks rely on.
 */
package com.belroto.weather

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.constants.Constants
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.network.network.ResultError
import com.belroto.network.repository.impl.AppRepositoryImpl
import com.belroto.weather.activity.self.AboutActivity
import com.belroto.weather.activity.self.FeedBackActivity
import com.belroto.weather.activity.self.LoginActivity
import com.belroto.weather.activity.self.SetActivity
import com.belroto.weather.values.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NetworkTest : AppTest() {

    private fun login(): String {
        // The cast fails the test if the backend refuses the login.
        val token = (runBlocking { Repositories.appRepository.userLogin("code-" + System.nanoTime()) } as Result.Success).data
        MMKVUtil.put(MMKVConstant.APP_TOKEN, token)
        return token
    }

    @Test
    fun feedbackIsCheckedSentAndCounted() {
        val screen = open(FeedBackActivity::class.java)
        val content = screen.findViewById<EditText>(R.id.et_content)
        content.setText("天气准确")
        // The counter shows characters typed out of 100; 天气准确 is four characters.
        assertEquals("4/100", screen.findViewById<TextView>(R.id.tv_count).text.toString())
        screen.findViewById<View>(R.id.tv_submit).performClick()
        // Without a phone number, submit only toasts and nothing reaches the backend.
        assertEquals("请填写反馈信息和联系方式！", toast())
        assertTrue(backend.feedbacks.isEmpty())

        screen.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        screen.findViewById<View>(R.id.tv_submit).performClick()
        // The screen closes only after the backend has answered.
        waitFor("the answer") { screen.isFinishing }
        assertEquals("提交成功！", toast())
        assertEquals(mapOf("phone" to "13800000000", "content" to "天气准确"), backend.feedbacks.single())
    }

    @Test
    fun settingsShowTheAccountOnlyWhenLoggedInAndLogOut() {
        assertEquals(View.GONE, open(SetActivity::class.java).findViewById<View>(R.id.cl_login).visibility)
        val token = login()
        MMKVUtil.put(MMKVConstant.USER_NAME, "小明")
        val screen = open(SetActivity::class.java)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_login).visibility)
        screen.findViewById<View>(R.id.ll_logout).performClick()
        waitFor("log-out") { screen.isFinishing }
        // Log-out ends the session on the backend and also clears the stored token and name to
        // empty strings.
        assertTrue(!backend.sessions.containsKey(token))
        assertEquals("", MMKVUtil.getString(MMKVConstant.APP_TOKEN))
        assertEquals("", MMKVUtil.getString(MMKVConstant.USER_NAME))
    }

    @Test
    fun cancellingTheAccountClearsTheSessionEvenWhenRefused() {
        // An unknown token makes the backend refuse the cancel, yet the local token and user id
        // must still be cleared and the login screen started.
        MMKVUtil.put(MMKVConstant.APP_TOKEN, "unknown-token")
        MMKVUtil.put(MMKVConstant.USER_ID, "u1")
        val screen = open(SetActivity::class.java)
        screen.findViewById<View>(R.id.ll_cancel).performClick()
        waitFor("cancel") { screen.isFinishing }
        assertEquals("登录状态失效，请先登录或注册", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", MMKVUtil.getString(MMKVConstant.APP_TOKEN))
        assertEquals("", MMKVUtil.getString(MMKVConstant.USER_ID))
    }

    @Test
    fun aboutShowsTheVersionAndChecksForAnUpdate() {
        // 10003 is above the app's own version 10002, shown as V1.00.02, so an update is offered.
        backend.newestVersion = 10003
        val screen = open(AboutActivity::class.java)
        assertEquals("V1.00.02 C000", screen.findViewById<TextView>(R.id.tv_app_msg).text.toString())
        val label = screen.findViewById<TextView>(R.id.tv_new_version)
        waitFor("the check") { label.text.isNotEmpty() }
        assertEquals("有新版本10003", label.text.toString())
        // With an update offered, tapping the row opens the home page through ACTION_VIEW.
        screen.findViewById<View>(R.id.ll_verison).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Constant.homeUrl, opened.dataString)

        backend.newestVersion = 10002
        val current = open(AboutActivity::class.java)
        waitFor("the check") { current.findViewById<TextView>(R.id.tv_new_version).text.isNotEmpty() }
        assertEquals("已是最新版本", current.findViewById<TextView>(R.id.tv_new_version).text.toString())
        // Earlier starts are cleared, so the null below shows that this tap started nothing.
        shadowOf(app).clearNextStartedActivities()
        current.findViewById<View>(R.id.ll_verison).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("已是最新版本", toast())
    }

    @Test
    fun errorReportsCarryChannelProjectVersionAndOaid() {
        MMKVUtil.put(MMKVConstant.APP_OAID, "oaid-1")
        AdReportUtil().upDataError("坏了")
        waitFor("the report") { backend.errorLogs.isNotEmpty() }
        // The report appends channel, project id, version and oaid after the message.
        assertEquals("坏了 渠道：000 项目id=${Constant.projectId} 版本=10002 oaid=oaid-1", backend.errorLogs.single())
    }

    @Test
    fun repositoryCallsMapServerCodesAndFailuresToErrors() = runBlocking {
        MMKVUtil.put(MMKVConstant.APP_TOKEN, "unknown-token")
        // An unknown token comes back as the backend's code and message wrapped in a ResultError.
        assertEquals(Result.Error(ResultError(510001, "登录状态失效")), Repositories.appRepository.userGet())
        // A minimum version above the app's 10002 makes the version call fail with 510002.
        backend.minVersion = 10003
        assertEquals(510002, (Repositories.appRepository.getNewVersion() as Result.Error).error.code)
        backend.minVersion = 10000
        val appUrl = Constants.appUrl
        // Nothing answers on localhost port 1, so the request fails and maps to code -1. The
        // finally restores the URL so later calls reach the backend.
        Constants.appUrl = "http://localhost:1/"
        try {
            assertEquals(-1, (AppRepositoryImpl().getNewVersion() as Result.Error).error.code)
        } finally {
            Constants.appUrl = appUrl
        }
    }

    @Test
    fun goodsCallsReturnTheBackendsData() = runBlocking {
        // The collect and goods calls run with a logged-in token.
        login()
        val repository = Repositories.appRepository
        val categories = (repository.categoryList() as Result.Success).data
        assertEquals(listOf("生活", "出行"), categories.map { it.categoryName })
        val page = (repository.goodsPage(hashMapOf("categoryId" to "11")) as Result.Success).data
        assertEquals(listOf("折叠雨伞", "雨衣"), page.map { it.spuName })
        // Collecting item 1 marks its detail as collected and lists it; cancelling empties the
        // collection again.
        assertTrue(repository.userCollect("1") is Result.Success)
        assertEquals(1, (repository.goodsDetail("1") as Result.Success).data.isCollect)
        assertEquals(listOf(1), (repository.goodsCollectPage(hashMapOf()) as Result.Success).data.map { it.id })
        assertTrue(repository.userCollectCancel("1") is Result.Success)
        assertEquals(0, (repository.goodsCollectPage(hashMapOf()) as Result.Success).data.size)
        // The remaining count starts at 1, goodsAddCount raises it to 2, and receiving an item
        // spends one.
        assertEquals(1, (repository.remainingCount() as Result.Success).data)
        assertTrue(repository.goodsAddCount() is Result.Success)
        assertEquals(2, (repository.remainingCount() as Result.Success).data)
        val received = (repository.goodsReceive(hashMapOf("id" to "2")) as Result.Success).data
        // A receive answer carries a URL ending in the item id and a password six characters long.
        assertTrue(received.url.endsWith("/receive/2") && received.password.length == 6)
        assertEquals(1, (repository.remainingCount() as Result.Success).data)
    }
}
