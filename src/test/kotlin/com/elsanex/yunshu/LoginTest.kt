/*
 * Tests the login screens against the test server. It covers the 微信登录 button's consent and
 * missing-app path, and a broadcast code completing login. It also covers the one-tap fallback,
 * SMS code login on its screen and in the dialog, and the agreement links. Success is checked
 * through StoreManger and the server's stored users or codes. The REFRESH_USER event shows that a
 * user reload was requested.
 */
package com.elsanex.yunshu

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.settleUntil
import com.elsanex.yunshu.support.typeOver
import com.elsanex.yunshu.ui.login.LoginViewModel
import com.elsanex.yunshu.ui.login.PhoneLoginActivity
import com.elsanex.yunshu.ui.login.PhoneLoginDelegate
import com.elsanex.yunshu.ui.login.SMSCodeLoginActivity
import com.elsanex.yunshu.ui.login.SmsLoginDialog
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.web.BaseWebViewActivity
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.NetConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {
    /**
     * The application context, used to start screens and to send the login broadcast.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun weChatScreen() = Ui().start(Intent(app, PhoneLoginActivity::class.java)).settle()

    @Test
    fun weChatLoginAsksForConsentThenSaysWeChatIsNotInstalled() {
        val ui = weChatScreen().tap("微信登录")
        assertTrue(ui.texts().toString(), ui.texts().contains("温馨提示"))
        ui.tap("同意")
        // Robolectric has no 微信 client installed, so agreeing ends in this toast, while consent is
        // still saved.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertTrue(StoreManger.isAgreePrivacy())
    }

    @Test
    fun aWeChatCodeThatArrivesLogsInThroughTheServer() {
        val refreshes = ArrayList<Boolean>()
        // Observes forever so events are recorded without a lifecycle owner; a true among them
        // means a user refresh was asked for.
        LiveEventBus.get<Boolean>("REFRESH_USER").observeForever { refreshes += it }
        val ui = weChatScreen()

        // The open login screen receives this broadcast, logs in with its code and closes.
        app.sendBroadcast(Intent("WECHAT_LOGIN_SUCCESS").putExtra("code", "wx-code-1"))
        ui.settleUntil { ui.activity !is PhoneLoginActivity }

        // Finds the one server user linked to this code; single fails if none or several are
        // linked.
        val user = TestServer.state()["users"].asJsonObject.entrySet().single { (_, u) ->
            u.asJsonObject["wxCodes"].asJsonArray.any { it.asString == "wx-code-1" }
        }.value.asJsonObject
        assertEquals(user["ruserId"].asString, StoreManger.getUser().ruser!!.ruserId)
        assertTrue(StoreManger.isLogin())
        assertTrue(refreshes.contains(true))
    }

    @Test
    fun withoutTheOperatorNumberOneTapLoginFallsBack() {
        val ui = Ui().start(Intent(app, MainActivity::class.java)).settle()
        val activity = ui.activity as FragmentActivity
        // initLogin sets the delegate up before either entry point is called.
        val delegate = PhoneLoginDelegate(activity, LoginViewModel(app)).also { it.initLogin() }
        var failed = false
        var retried = false

        // With no operator number, the activity path must run its second lambda, which opens the
        // 微信 screen, and leave failed false. The dialog path must run its first lambda.
        delegate.toOnPassLoginActivity({ failed = true }, {
            activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
        })
        delegate.toOnPassLoginDialog({ retried = true }, {})
        ui.settle()

        assertTrue(ui.activity is PhoneLoginActivity)
        assertTrue(ui.texts().toString(), ui.texts().contains("微信快捷登录"))
        assertFalse(failed)
        assertTrue(retried)
    }

    @Test
    fun anSmsCodeLogsInOnceAndAWrongOneDoesNot() {
        val ui = Ui().start(Intent(app, SMSCodeLoginActivity::class.java)).settle()
        // Spaces typed in the number are dropped, since the server keys the code under
        // 13800138000.
        ui.typeOver("请输入手机号码", "138 0013 8000").tap("获取验证码")
        ui.settleUntil { TestServer.state()["smsCodes"].asJsonObject.has("13800138000") }
        val code = TestServer.state()["smsCodes"].asJsonObject["13800138000"].asString
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("倒计时") })

        // Whichever of 0000 and 1111 differs from the real code is entered, so this login is
        // always wrong; for example, a real 0000 gets 1111. 同意 answers the consent prompt.
        ui.typeOver("请输入短信验证码", if (code == "0000") "1111" else "0000").tap("登录").tap("同意").settle()
        assertFalse(StoreManger.isLogin())
        // The wrong code is still in the field, so it is found by that text and replaced with the
        // real code.
        ui.type(if (code == "0000") "1111" else "0000", code).tap("登录")
        ui.settleUntil { ui.activity !is SMSCodeLoginActivity }

        assertEquals("13800138000", StoreManger.getUser().ruser!!.mobile)
        assertTrue(StoreManger.isLogin())
        // The server removes the code after use, so it can log in only once.
        assertFalse(TestServer.state()["smsCodes"].asJsonObject.has("13800138000"))
    }

    @Test
    fun aCodeThatCannotBeSentSaysSo() {
        val ui = Ui().start(Intent(app, SMSCodeLoginActivity::class.java)).settle()
        // Pointing the app at a port where no test server listens makes the send fail.
        NetConfig.host = "http://127.0.0.1:1"
        ui.typeOver("请输入手机号码", "13800138000").tap("获取验证码").settleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("验证码发送失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSmsDialogSendsACodeAndCloses() {
        val ui = Ui().start(Intent(app, MainActivity::class.java)).settle()
        SmsLoginDialog.newInstance().show((ui.activity as FragmentActivity).supportFragmentManager, null)
        ui.settle().typeOver("请输入手机号码", "13900139000").tap("获取验证码")
        ui.settleUntil { TestServer.state()["smsCodes"].asJsonObject.has("13900139000") }
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("倒计时") })

        // Close shuts the dialog, so its title text leaves the screen.
        ui.tap("Close")
        assertFalse(ui.texts().toString(), ui.texts().contains("手机号码快捷登录"))
    }

    @Test
    fun agreementLinksOpenTheWebPageScreen() {
        // This host lays out Chinese text with no width, so a tap can't land on one span: the
        // spans' handlers are called as their taps would.
        val ui = weChatScreen()
        (ui.activity as PhoneLoginActivity).onClickUserLicense()
        // Each handler opens BaseWebViewActivity with its page in the url extra; Back returns to
        // the login screen for the second link.
        ui.settle()
        assertTrue(ui.activity is BaseWebViewActivity)
        assertEquals("https://app.example/agreement/user.html", ui.activity!!.intent.getStringExtra("url"))
        ui.back()
        (ui.activity as PhoneLoginActivity).onClickPrivacyLicense()
        assertEquals("https://app.example/agreement/privacy.html", ui.settle().activity!!.intent.getStringExtra("url"))
    }
}
