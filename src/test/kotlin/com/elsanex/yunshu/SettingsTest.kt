/*
 * Walks the settings screens and checks that each one both shows its state and changes it, on the
 * server or in local storage. The screens are opened straight by intent through openSettings().
 * The server's record of the current user is read with serverUser(), which needs a stored,
 * logged-in user. Rows whose texts are held as escaped literals are tapped through the fields.
 */
package com.elsanex.yunshu

import android.content.Intent
import android.provider.Settings
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.drag
import com.elsanex.yunshu.support.guest
import com.elsanex.yunshu.support.tapBeside
import com.elsanex.yunshu.support.top
import com.elsanex.yunshu.support.wait
import com.elsanex.yunshu.support.webView
import com.elsanex.yunshu.ui.setting.AboutActivity
import com.elsanex.yunshu.ui.setting.AboutIDActivity
import com.elsanex.yunshu.ui.setting.SettingHomeActivity
import com.elsanex.yunshu.ui.setting.delete.DeleteAccountActivity
import com.elsanex.yunshu.ui.setting.privacy.PrivacySettingActivity
import com.elsanex.yunshu.ui.web.BaseWebViewActivity
import com.elsanex.yunshu.utils.StoreManger
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    // The settings rows' own texts, as SettingHomeActivity writes them.
    private val teenMode = "\u9752\u5c11\u5e74\u6a21\u5f0f"
    private val security = "\u8d26\u53f7\u4e0e\u5b89\u5168"
    private val logout = "\u9000\u51fa\u767b\u5f55"

    private fun Ui.openSettings() = start(Intent(App.app, SettingHomeActivity::class.java)).settle()

    /**
     * The server keeps users keyed by ruserId. The lookup uses the stored user's id, so it throws
     * when no user is stored.
     */
    private fun serverUser(): JsonObject =
        TestServer.state()["users"].asJsonObject[StoreManger.getUser().ruser!!.ruserId].asJsonObject

    @Test
    fun teenModeStaysOnAfterReopening() {
        val ui = Ui().openSettings()
        // Without a stored user, the log-out row must not be shown.
        assertFalse("no user, no log out", ui.texts().contains(logout))
        ui.tap(teenMode)
        assertTrue(ui.texts().contains("未开启"))
        // The mode choice must survive leaving the page and reopening it.
        ui.tap("开启青少年模式").back().tap(teenMode)
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("已开启", "关闭青少年模式")))
    }

    @Test
    fun accountAndSecurityShowsTheGuestsIdAndNoPhone() {
        val ui = guest().openSettings().tap(security)
        val texts = ui.texts()
        assertTrue(texts.toString(), texts.contains(StoreManger.getUser().ruser!!.ruserId))
        // A guest shows its id, and exactly two rows read "未绑定".
        assertEquals(texts.toString(), 2, texts.count { it == "未绑定" })
    }

    @Test
    fun deletingTheAccountNeedsTheCountdownAndTheTickedBox() {
        val ui = guest().openSettings().tap(security).tap("账号注销")
        val top = ui.top("注销须知")
        // Dragging from y 300 to y 100 moves the content up, so the heading's top coordinate must
        // become smaller.
        assertTrue("the notice scrolls", ui.drag(300, 100).top("注销须知") < top)
        // The confirm text is hidden until the countdown ends, and wait(10) lets it run out.
        assertFalse(ui.texts().contains("我已明确，确定注销"))
        ui.wait(10).tap("我已明确，确定注销")
        assertEquals(DeleteAccountActivity::class.java, ui.activity!!.javaClass)
        // Reaching the next screen must not yet delete anything on the server.
        assertFalse(serverUser()["deleted"].asBoolean)

        // Deletion happens only after the box beside the agreement text is ticked. It also marks
        // the server user deleted, clears the local login and closes the screen.
        ui.tapBeside("阅读并同意").wait(2).tap("我已明确，确定注销").wait(1)
        assertTrue(serverUser()["deleted"].asBoolean)
        assertFalse(StoreManger.isLogin())
        assertFalse(ui.activity is DeleteAccountActivity)
    }

    @Test
    fun logOutMarksTheUserLoggedOutOnTheServerAndHere() {
        val ui = guest().openSettings().tap(logout)
        // Logging out sets the server user's status to 0, clears the local login and leaves the
        // settings screen.
        assertEquals(0, serverUser()["status"].asInt)
        assertFalse(StoreManger.isLogin())
        assertFalse(ui.activity is SettingHomeActivity)
    }

    @Test
    fun aboutOpensTheUserAgreementAndTheLicences() {
        val ui = Ui().start(Intent(App.app, AboutActivity::class.java)).settle().tap("用户协议")
        assertEquals(BaseWebViewActivity::class.java, ui.activity!!.javaClass)
        assertTrue(ui.texts().contains("用户协议"))
        assertEquals("https://docs.example/app/registration-agreement.html", shadowOf(ui.webView()).lastLoadedUrl)
        // Two history entries make the page able to go back, so the next back must move within the
        // page and not close the activity.
        shadowOf(ui.webView()).run { pushEntryToHistory(lastLoadedUrl); pushEntryToHistory("https://docs.example/app/next.html") }
        ui.back()
        assertEquals("back goes back in the page", "https://docs.example/app/registration-agreement.html", ui.webView().originalUrl)
        // A second back, now at the first page, leaves the web activity.
        ui.back().tap("相关许可证")
        assertEquals(AboutIDActivity::class.java, ui.activity!!.javaClass)
    }

    @Test
    fun privacyRowsOpenTheSystemsPageForTheApp() {
        val ui = Ui().start(Intent(App.app, PrivacySettingActivity::class.java)).settle().tap("去设置")
        // single() also proves that the tap sent exactly one intent out of the app.
        val page = ui.external.single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
        assertEquals("package:" + App.app.packageName, page.dataString)
    }
}
