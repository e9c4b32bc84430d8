/*
 * Drives the "我的" tab and the screens it opens for a guest who signed in by device, checking what
 * is shown against what TestServer holds. The me() helper finds the one MeFragment attached to
 * MainActivity, so it works only while MainActivity is the current activity. The shows() helper
 * asserts that every given text is on screen and prints all screen texts when it fails. The tests
 * compare ids and codes with TestServer.state() so that the screen is checked against the user the
 * server created.
 */
package com.elsanex.yunshu

import android.content.Intent
import com.elsanex.yunshu.feedback.ImageFeedbackActivity
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.Library
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.guest
import com.elsanex.yunshu.support.settleUntil
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import com.elsanex.yunshu.ui.login.PhoneLoginActivity
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.main.mine.MeFragment
import com.elsanex.yunshu.ui.pay.RechargeActivity
import com.elsanex.yunshu.ui.readhistory.ReadAllHistoryActivity
import com.elsanex.yunshu.ui.setting.SettingHomeActivity
import com.elsanex.yunshu.utils.StoreManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MeTest : AppTest() {

    /**
     * single() fails when no MeFragment is attached or when more than one is.
     */
    private fun Ui.me() = (activity as MainActivity).supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()

    private fun Ui.shows(vararg text: String) = assertTrue(texts().toString(), texts().containsAll(text.toList()))

    @Test
    fun aGuestSeesTheFallbackNameNotVipAndTheBooksReadWithAllOfThemAndEachReopens() {
        val ui = guest().tap("我的")
        val id = StoreManger.getUser().ruser!!.ruserId
        // The fallback name is "用户" plus the last six characters of the id, so an id ending in
        // "123456" reads "用户123456". "暂无数据" is the empty reading history shown before any book is
        // opened.
        ui.shows("用户" + id.takeLast(6), "未开通会员", id, "暂无数据")

        val book = Library.saveForReading("1001")
        // Opening the reader and leaving it is what puts the book into the history. The list
        // refreshes after the return, so the next line waits for the title to appear before
        // tapping.
        ui.start(Intent(App.app, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)).settle().back()
        ui.settleUntil { book.name in ui.texts() }.tap("查看全部")
        assertTrue(ui.activity is ReadAllHistoryActivity)
        ui.shows(book.name)
        ui.back().tap(book.name)

        assertTrue(ui.activity is ReadBookActivity)
        assertEquals(book.bookUrl, ui.activity!!.intent.getStringExtra("bookUrl"))
    }

    @Test
    fun loggedOutTheHeaderLeadsToWeChatLoginAndTheUserACodeBringsIsShown() {
        val ui = guest().tap("我的").tap("设置")
        assertTrue(ui.activity is SettingHomeActivity)
        // This taps the settings row whose text is the escaped literal, the same literal
        // SettingsTest keeps as logout. After that the header offers "登录".
        ui.tap("\u9000\u51fa\u767b\u5f55").shows("登录")

        ui.tap("登录").shows("微信快捷登录")
        // The code is sent as the broadcast the app listens for, and TestServer records it against
        // the user it logs in.
        App.app.sendBroadcast(Intent("WECHAT_LOGIN_SUCCESS").putExtra("code", "wx-me-1"))
        ui.settleUntil { ui.activity !is PhoneLoginActivity }.settle()

        // This finds the one server user whose wxCodes list holds the code. The id therefore
        // belongs to the account this login produced, and single() fails if two users share the
        // code.
        val user = TestServer.state()["users"].asJsonObject.entrySet().single { (_, u) ->
            u.asJsonObject["wxCodes"].asJsonArray.any { it.asString == "wx-me-1" }
        }.value.asJsonObject
        val id = user["ruserId"].asString
        ui.shows("用户" + id.takeLast(6), id)
        assertFalse(ui.texts().contains("登录"))
    }

    @Test
    fun customerServiceHandsItsPageLinksToTheSystem() {
        val ui = guest().tap("我的").tap("在线客服")
        val web = ui.me().webView.value
        // Robolectric's WebView shadow records the last URL the fragment loaded.
        val link = shadowOf(web).lastLoadedUrl
        assertTrue(link, link.startsWith("https://"))

        // The page's navigation, as the platform's WebView asks its client, which keeps it off the page.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, link))
        ui.settle()
        assertEquals(Intent.ACTION_VIEW, ui.external.last().action)
        assertEquals(link, ui.external.last().dataString)

        // A link that no app on the device opens leaves the screen as it is.
        shadowOf(App.app).checkActivities(true)
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "weixin://dl/chat"))
        assertTrue(ui.settle().texts().contains("在线客服"))
    }

    @Test
    fun theBannerOpensTheRechargePageAndFeedbackItsScreen() {
        val ui = guest().tap("我的")
        ui.settleUntil { "去开通" in ui.texts() }.tap("去开通")
        assertTrue(ui.activity is RechargeActivity)
        assertTrue(ui.back().tap("问题反馈").activity is ImageFeedbackActivity)
    }

    @Test
    fun loadingShowsTheWaitDialogUntilItIsDismissed() {
        val ui = guest().tap("我的")
        // The fragment's view model drives the wait dialog directly, so no network call is needed
        // to show it.
        val vm = ui.me().viewModel
        vm.showLoading("正在加载")
        ui.settle().shows("正在加载")
        vm.dismissLoading()
        assertFalse(ui.settle().texts().contains("正在加载"))
    }
}
