/*
 * Base class for every app test. Before each test it clears the state that outlives Robolectric's
 * fresh application: the "mmkv" preferences file, StoreManger's user and channel, and both Room
 * databases. It then starts the server and points NetConfig.host at it. After each test it runs
 * the main looper's queue.
 */
package com.elsanex.yunshu.support

import com.elsanex.yunshu.App
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.appDbOrder
import com.elsanex.yunshu.utils.StoreManger
import android.os.Looper
import com.drake.net.NetConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A test of the app under Robolectric: each starts as a new install, with the server up. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun newInstall() {
        // The app's objects outlive Robolectric's application between tests; drop what they cached.
        App.app.getSharedPreferences("mmkv", 0).edit().clear().commit()
        StoreManger.mUser = null
        StoreManger.channelId = null
        // Room's clearAllTables throws when called on the main thread, so a separate thread runs
        // it. The join holds the test until both databases are empty.
        Thread { appDb.clearAllTables(); appDbOrder.clearAllTables() }.apply { start() }.join()
        TestServer.start()
        NetConfig.host = TestServer.URL
    }

    /**
     * Runs what the main thread still holds before Robolectric drops it: Compose's dispatcher, once
     * it loses a posted run, runs nothing more in the tests after.
     */
    @After
    fun drainMainThread() = shadowOf(Looper.getMainLooper()).idle()
}
