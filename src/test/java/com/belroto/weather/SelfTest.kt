/*
 * Tests the Me tab, the login screen, WeChat login and sharing. WeChat counts as absent until
 * installWeChat registers its package, and without it login and share only toast. Once installed,
 * a login or share request starts WXEntryActivity with the request's fields as extras. answer
 * takes that started intent, and building WXEntryActivity from it, or from an intent carrying an
 * error code, delivers WeChat's reply to the app. Login results are checked against the backend
 * session for the stored token.
 */
package com.belroto.weather

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.self.AboutActivity
import com.belroto.weather.activity.self.LoginActivity
import com.belroto.weather.activity.self.SetActivity
import com.belroto.weather.utils.WxUtils
import com.belroto.weather.values.Constant
import com.belroto.weathermorning.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.openapi.StandInWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SelfTest : AppTest() {

    /**
     * A fresh MainActivity is opened each time, so it reflects the user values stored at that
     * moment.
     */
    private fun meTab(): MainActivity {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_self).performClick()
        waitFor("the Me tab") { main.findViewById<View>(R.id.iv_user_name) != null }
        return main
    }

    /**
     * Installing a package under WeChat's name is what turns the toasts below into real requests.
     */
    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    private fun answer(): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        return intent
    }

    /**
     * The tick is the agreement line's left compound drawable; its resource id tells ticked from
     * unticked.
     */
    private fun tick(login: LoginActivity): Int =
        shadowOf(login.findViewById<TextView>(R.id.tv_agreement).compoundDrawables[0]).createdFromResId

    @Test
    fun meTabShowsTheUserAndOpensItsScreens() {
        var main = meTab()
        assertEquals("登录/注册", main.findViewById<TextView>(R.id.iv_user_name).text.toString())
        // Time is advanced each round so the image load can deliver the login icon.
        waitFor("the login icon") { advance(1); main.findViewById<ImageView>(R.id.iv_user_head).drawable != null }
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.ll_login).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // With a token but no stored name, the default 天气早播报 name is shown.
        MMKVUtil.put(MMKVConstant.APP_TOKEN, "token")
        main = meTab()
        assertEquals("天气早播报", main.findViewById<TextView>(R.id.iv_user_name).text.toString())
        MMKVUtil.put(MMKVConstant.USER_NAME, "小明")
        // Nothing serves localhost port 1, so this avatar load fails; the wait accepts any
        // drawable.
        MMKVUtil.put(MMKVConstant.USER_HEAD, "http://localhost:1/avatar.png")
        main = meTab()
        assertEquals("小明", main.findViewById<TextView>(R.id.iv_user_name).text.toString())
        waitFor("the avatar, or the login icon when it fails") { advance(1); main.findViewById<ImageView>(R.id.iv_user_head).drawable != null }
        for ((row, screen) in listOf(R.id.ll_set to SetActivity::class.java, R.id.ll_about to AboutActivity::class.java)) {
            main.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theAgreementLinksOpenAndATapTicksIt() {
        val login = open(LoginActivity::class.java)
        val line = login.findViewById<TextView>(R.id.tv_agreement)
        val text = line.text as Spanned
        assertEquals("已阅读并同意《用户协议》和《隐私政策》", text.toString())
        // Spans are sorted by start so they pair with the user agreement URL and then the privacy
        // policy URL.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        for ((link, url) in links.zip(listOf(Constant.serviceUrl, Constant.privacyUrl))) {
            link.onClick(line)
            assertEquals(url, shadowOf(app).nextStartedActivity.dataString)
        }
        // Each tap on the line toggles the tick.
        line.performClick()
        assertEquals(R.mipmap.icon_select, tick(login))
        line.performClick()
        assertEquals(R.mipmap.icon_select_default, tick(login))
    }

    @Test
    fun loginWithoutTheTickAsksFirstAndNeedsWeChat() {
        val login = open(LoginActivity::class.java)
        // Login without the tick shows the agreement dialog. Agreeing ticks it and goes on, then
        // stops at the missing WeChat with a toast.
        login.findViewById<View>(R.id.ll_login).performClick()
        val ask = dialog()
        assertEquals("请阅读并同意", ask.findViewById<TextView>(R.id.tv_title).text.toString())
        ask.click(R.id.tv_agree)
        assertEquals(R.mipmap.icon_select, tick(login))
        assertEquals("您尚未安装微信,请先安装微信！", toast())
    }

    @Test
    fun weChatsAnswerLogsTheUserIn() {
        installWeChat()
        val login = open(LoginActivity::class.java)
        // Ticking first lets login go straight to WeChat.
        login.findViewById<View>(R.id.tv_agreement).performClick()
        login.findViewById<View>(R.id.ll_login).performClick()
        // Building WXEntryActivity from the request delivers WeChat's reply; the app then logs in
        // with the backend and finishes the login screen.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer()).setup()
        waitFor("the login") { login.isFinishing }
        val token = MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!
        // getValue fails unless the stored token is a live backend session.
        val user = backend.sessions.getValue(token)
        assertEquals(user.userId, MMKVUtil.getString(MMKVConstant.USER_ID))
        assertEquals(user.nickName, MMKVUtil.getString(MMKVConstant.USER_NAME))
        assertEquals(user.avatar, MMKVUtil.getString(MMKVConstant.USER_HEAD))
        val head = meTab().findViewById<ImageView>(R.id.iv_user_head)
        waitFor("the avatar") { advance(1); head.drawable != null }
        // The backend's avatar is its orange placeholder, where a failed load shows the login icon.
        assertEquals(0xFFFF9800.toInt(), (head.drawable as BitmapDrawable).bitmap.getPixel(1, 1))
    }

    @Test
    fun aWeChatErrorIsShown() {
        open(LoginActivity::class.java)
        // A reply of type 1 with error code -2 must show the code after the error text.
        val refused = Intent(app, WXEntryActivity::class.java).putExtra(StandInWXAPI.TYPE, 1).putExtra(StandInWXAPI.ERR_CODE, -2)
        Robolectric.buildActivity(WXEntryActivity::class.java, refused).setup()
        waitFor("the toast") { toast() != null }
        assertEquals("登录出错-2", toast())
    }

    @Test
    fun sharingSendsTheAppsPageToAChat() {
        val main = meTab()
        main.findViewById<View>(R.id.ll_share).performClick()
        // Without WeChat, sharing only toasts.
        assertEquals("您尚未安装微信,请先安装微信！", toast())

        installWeChat()
        main.findViewById<View>(R.id.ll_share).performClick()
        val page = answer()
        assertEquals(app.getString(R.string.app_name), page.getStringExtra(StandInWXAPI.TITLE))
        assertEquals(Constant.homeUrl, page.getStringExtra(StandInWXAPI.URL))
        assertEquals(0, page.getIntExtra(StandInWXAPI.SCENE, -1))
        assertTrue(page.getStringExtra(StandInWXAPI.DESCRIPTION)!!.startsWith("一键查询全国天气"))
        // The shared page also carries a thumbnail as bytes.
        assertNotNull(page.getByteArrayExtra(StandInWXAPI.THUMB))

        // Goods sharing puts the goods name in the description, and text sharing sends the text
        // along with its description.
        WxUtils.shareUrlGoods(main, "折叠雨伞")
        assertEquals("折叠雨伞", answer().getStringExtra(StandInWXAPI.DESCRIPTION))
        WxUtils.shareText(main, "明天有雨", "天气")
        val text = answer()
        assertEquals("明天有雨", text.getStringExtra(StandInWXAPI.TEXT))
        assertEquals("天气", text.getStringExtra(StandInWXAPI.DESCRIPTION))
    }
}
