/*
 * Submits feedback from ImageFeedbackActivity as a guest and reads back the reports the test
 * server stored for that user. One test checks the phone-number rule and the content length cap.
 * The other picks an image, which is uploaded first and then linked from the report by its URL.
 */
package com.elsanex.yunshu

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import com.elsanex.yunshu.feedback.ImageFeedbackActivity
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.guest
import com.elsanex.yunshu.support.pick
import com.elsanex.yunshu.support.until
import com.elsanex.yunshu.utils.StoreManger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class FeedbackTest : AppTest() {
    private val text = "请简要说明您的问题"
    private val phone = "请输入您手机号，以便更好帮您解决问题"

    private fun feedback(): Ui = guest().start(Intent(App.app, ImageFeedbackActivity::class.java)).settle()

    /**
     * Only this guest's reports count, so reports stored for other users don't upset the single
     * checks.
     */
    private fun reports() = TestServer.state()["reports"].asJsonArray.map { it.asJsonObject }
        .filter { it["ruserId"].asString == StoreManger.getUser().ruser!!.ruserId }

    @Test
    fun theReportNeedsAnElevenDigitPhone() {
        // Over-long content and a phone number with a letter are both refused whole. The content
        // stays 看不了, and the phone field shows its hint again for the ten-digit number.
        val ui = feedback().tap("版权问题").type(text, "看不了").type("看不了", "长".repeat(101))
            .type(phone, "138001380a").type(phone, "1380013800")
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("看不了", "1380013800")))
        ui.tap("提交")
        // Ten digits is one short, so nothing reaches the server and the screen stays open.
        assertTrue(reports().isEmpty())
        assertTrue(ui.activity is ImageFeedbackActivity)

        ui.type("1380013800", "13800138000").tap("提交").until { activity !is ImageFeedbackActivity }
        val report = reports().single()
        // imgUrl is empty text when no image was picked.
        assertEquals(listOf("版权问题", "看不了", "13800138000", ""),
            listOf("qtype", "qcontent", "phone", "imgUrl").map { report[it].asString })
    }

    @Test
    fun aPickedImageIsUploadedAndTheReportCarriesItsUrl() {
        val image = File(App.app.cacheDir, "shot.png")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val ui = feedback().tap("pickImage").pick(image)
        // The pick button is gone after one image, since only one is allowed.
        assertFalse("one image at most", ui.texts().contains("pickImage"))
        ui.type(phone, "13800138000").tap("提交").until { activity !is ImageFeedbackActivity }

        val url = reports().single()["imgUrl"].asString
        assertTrue(url, url.startsWith(TestServer.URL + "/file/upload/"))
        // The uploaded URL serves back exactly the bytes of the picked file.
        assertArrayEquals(image.readBytes(), URL(url).readBytes())
    }
}
