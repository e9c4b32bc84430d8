package com.elsanex.yunshu.support

import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.NetConfig
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A test of the app under Robolectric: each starts as a new install, with the server up. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun newInstall() {
        // The app's objects outlive Robolectric's application between tests; drop what they cached.
        StoreManger.mUser = null
        StoreManger.channelId = null
        Thread { appDb.clearAllTables(); appDbOrder.clearAllTables() }.apply { start() }.join()
        TestServer.start()
        NetConfig.host = TestServer.URL
    }
}
