/*
 * Drives listen mode in the reader for a saved guest book. Each chapter's audio is a wav served by
 * the test server. Every MediaPlayer the app creates is recorded, so the newest one's state and
 * source can be checked. Time is advanced on the main looper, so progress, pausing, the kept speed
 * and the sleep timer are tested without real waiting.
 */
package com.elsanex.yunshu

import android.content.Intent
import android.os.Looper
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.Library
import com.elsanex.yunshu.support.Media
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

class ListenTest : AppTest() {
    /**
     * Every shadow MediaPlayer created, in creation order; playing checks only the newest.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    /** Each chapter plays for 20 minutes, so that the timer ends first. */
    @Before
    fun mediaPlayer() {
        Media.play(20 * 60_000)
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    private fun Ui.shows(text: String) = apply { assertTrue(texts().toString(), texts().any { it.contains(text) }) }

    private fun Ui.idle(time: Duration) = apply { shadowOf(Looper.getMainLooper()).idleFor(time) }.settle()

    private fun progress(ui: Ui) = (ui.activity as ReadBookActivity).mViewModel.progress

    /**
     * True only when the newest player is started on this chapter's file. For example, serial 01
     * of book 1001 gives file/audio/100101.wav.
     */
    private fun playing(serial: String) = players.last().let {
        it.state == ShadowMediaPlayer.State.STARTED &&
            it.dataSource == DataSource.toDataSource("${TestServer.URL}/file/audio/1001$serial.wav")
    }

    @Test
    fun playsPausesMovesOnKeepsTheSpeedAndTheTimerStopsIt() {
        Library.guest()
        val book = Library.saveForReading("1001")
        val ui = Ui().start(Intent(App.app, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)).settle()

        ui.tap("听书").shows("语速1.0").tap("播放").shows("暂停")
        assertTrue(playing("01"))
        ui.idle(Duration.ofSeconds(30))
        assertTrue(progress(ui) > 0f)

        ui.tap("下一章").shows("第二章 星纹")
        assertTrue(playing("02"))
        ui.tap("暂停").shows("播放")
        val paused = progress(ui)
        ui.idle(Duration.ofSeconds(30))
        // Progress must not move while paused, even though 30 seconds passed.
        assertEquals(paused, progress(ui))

        ui.tap("语速1.0").tap("1.5x").shows("语速1.5")
        // Closing and reopening the panel must keep the chosen speed of 1.5.
        ui.tap("收起").tap("听书").shows("语速1.5")

        ui.tap("定时").tap("15分钟").shows("15:00").tap("播放")
        assertTrue(playing("02"))
        // After 15 minutes, still inside the chapter's length, the timer pauses play and the
        // controls show 播放 and 定时 again.
        ui.idle(Duration.ofMinutes(15)).shows("播放").shows("定时")
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
    }
}
