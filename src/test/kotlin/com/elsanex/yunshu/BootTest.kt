package com.elsanex.yunshu

import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.ui.welcome.BootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BootTest {

    @Test
    fun firstStartAsksForPrivacyConsentAndDisagreeCloses() {
        val ui = Ui().launch().settle()
        assertEquals(BootActivity::class.java, ui.activity!!.javaClass)
        assertTrue(ui.texts().toString(), ui.texts().contains("用户协议与隐私政策"))
        ui.tap("不同意")
        assertTrue(ui.activity == null)
    }
}
