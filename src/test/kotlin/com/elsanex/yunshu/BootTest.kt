/*
 * Walks through the first start. BootActivity shows the privacy dialog, and refusing it closes the
 * app. Agreeing reports the device and moves to gender choice. A stored user skips straight to the
 * main screen. The consent saved by agreeing is what makes a second launch skip the dialog.
 */
package com.elsanex.yunshu

import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.until
import com.elsanex.yunshu.ui.login.GenderChooseActivity
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.welcome.BootActivity
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BootTest : AppTest() {

    @Test
    fun firstStartAsksForPrivacyConsentAndDisagreeCloses() {
        val ui = Ui().launch().settle()
        assertEquals(BootActivity::class.java, ui.activity!!.javaClass)
        assertTrue(ui.texts().toString(), ui.texts().contains("用户协议与隐私政策"))
        ui.tap("不同意")
        // No activity left means refusing closed the app, and the consent stays unsaved.
        assertTrue(ui.activity == null)
        assertFalse(StoreManger.isAgreePrivacy())
    }

    @Test
    fun agreeingReportsTheDeviceAndALaterStartSkipsTheDialog() {
        val ui = Ui().launch().settle().tap("同意").until { activity is GenderChooseActivity }
        val deviceId = AndroidIdUtils.getAndroidId(App.app)
        // The server's act reports must include this device's Android id, sent once 同意 is tapped.
        assertTrue(TestServer.state()["actReports"].asJsonArray.any { it.asJsonObject["androidId"].asString == deviceId })

        // A second launch in the same test reads the consent saved by the first.
        val again = Ui().launch().settle()
        assertFalse(again.texts().contains("用户协议与隐私政策"))
        assertEquals(GenderChooseActivity::class.java, again.activity!!.javaClass)
    }

    @Test
    fun aStoredUserGoesStraightToTheMainScreen() {
        StoreManger.saveAgreePrivacy(true)
        StoreManger.saveUser("""{"status":1,"token":"t0"}""")
        Ui().launch().until { activity is MainActivity }
    }
}
