package com.elsanex.yunshu.model

import android.media.MediaPlayer
import android.media.PlaybackParams
import com.elsanex.yunshu.data.entities.Book

/** The app's player of a chapter's audio file. */
object AudioPlay {
    var book: Book? = null
    private var player: MediaPlayer? = null
    private var url: String? = null
    private var speed = 1f

    val isPlaying: Boolean get() = player?.isPlaying == true

    /** The part of the file played, 0 to 1. */
    val progress: Float
        get() = player?.takeIf { it.duration > 0 }?.let { it.currentPosition.toFloat() / it.duration } ?: 0f

    /** Plays [url] from the start, or on where it was paused; [onCompletion] when it ends. */
    fun play(url: String, speed: Float, onCompletion: () -> Unit) {
        this.speed = speed
        player?.takeIf { url == this.url }?.let { return start(it) }
        stop()
        this.url = url
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener { start(it) }
            setOnCompletionListener { onCompletion() }
            prepareAsync()
        }
    }

    private fun start(player: MediaPlayer) {
        player.start()
        player.playbackParams = PlaybackParams().setSpeed(speed)
    }

    fun pause() {
        if (isPlaying) player?.pause()
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        player?.takeIf { it.isPlaying }?.playbackParams = PlaybackParams().setSpeed(speed)
    }

    fun stop() {
        player?.release()
        player = null
        url = null
    }
}
