/*
 * Runs as a single Robolectric test so the app can be driven step by step from outside. Saved
 * files are restored into the app's data directory before launch. Each argument line is one user
 * step, and the data directory is copied back at the end for the next run. A failing step is
 * printed and the run carries on, so later arguments still play and are still reported.
 */
package com.elsanex.yunshu

import androidx.test.core.app.ApplicationProvider
import com.elsanex.yunshu.support.Media
import com.elsanex.yunshu.support.TestServer
import com.drake.net.NetConfig
import com.elsanex.yunshu.support.Ui
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI

/**
 * The start command (start.sh): the backend replacement, then the app under Robolectric from its
 * launcher, acting out the arguments in target/start-args.txt as a user: a text taps what shows it,
 * field=value types into the field that shows field, back presses Back. After each step it prints
 * the screen's text and saves a PNG under target/screens/. The app's files are kept between runs in
 * target/start-state/, the server's data in target/start-server/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriver {
    private val saved = File("target/start-state")
    private val screens = File("target/screens")
    /**
     * The toast count as of the last report, so show prints only a toast that appeared since then.
     */
    private var toasts = 0

    @Test
    fun start() {
        // The server listens where the app's own setting (api_host) points, so stored URLs stay good in later runs.
        TestServer.port = URI(NetConfig.host).port
        TestServer.start(File("target/start-server/state.json"), fresh = false) { println("[server] $it") }
        Media.play()
        val data = ApplicationProvider.getApplicationContext<android.app.Application>().dataDir
        // Restored before the first launch so the app starts from the previous run's stored login
        // and library.
        if (saved.exists()) saved.copyRecursively(data, overwrite = true)
        // Old screenshots are removed so the folder holds only this run's steps.
        screens.deleteRecursively()
        val ui = Ui()
        // A user waits about two quiet seconds before acting again.
        runCatching { ui.launch().settle(quietRounds = 15) }.onFailure { println("!! start: $it") }
        show(ui, 0, "start")
        File("target/start-args.txt").readLines().filter { it.isNotBlank() }.forEachIndexed { i, arg ->
            runCatching {
                // A line that is exactly back presses Back, any line containing = is a typing
                // step, and anything else is a tap. Because of this order, a text containing =
                // cannot be tapped.
                when {
                    arg == "back" -> ui.back()
                    "=" in arg -> ui.type(arg.substringBefore("="), arg.substringAfter("="))
                    else -> ui.tap(arg)
                }.settle(quietRounds = 15)
            }.onFailure { println("!! $arg: $it") }
            show(ui, i + 1, arg)
        }
        // The old copy is removed first so files the app deleted during the run don't return next
        // time.
        saved.deleteRecursively()
        data.copyRecursively(saved, overwrite = true)
    }

    private fun show(ui: Ui, step: Int, action: String) {
        val name = ui.activity?.javaClass?.simpleName ?: "(app closed)"
        println("=== $step. $action -> $name")
        ui.external.forEach { println("  [handed to the system] $it ${it.dataString.orEmpty()}") }
        // Cleared after printing so each step lists only the intents handed out during that step.
        ui.external.clear()
        ui.texts().forEach { println("  $it") }
        if (ShadowToast.shownToastCount() > toasts) println("  [toast] ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        if (ui.activity != null) {
            // For example, step 3 ending in MainActivity saves 03-MainActivity.png, so files sort
            // in step order.
            val file = File(screens, "%02d-%s.png".format(step, name))
            ui.screenshot(file)
            println("  [screen] $file")
        }
    }
}
