/*
 * Makes Robolectric's media player give every data source a fixed duration with no preparation
 * delay. It also pauses the choreographer, so frame callbacks advance only with the main looper's
 * clock.
 */
package com.elsanex.yunshu.support

import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/** Robolectric's media player as the app's host: it plays what the app asks for. */
object Media {
    /**
     * Every source plays for [millis] (the server's chapter tone lasts 2.5 s). Frames then wait
     * for the looper instead of moving the clock on by themselves, which would play on unasked.
     */
    fun play(millis: Int = 2500) {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(millis, 0) }
        ShadowChoreographer.setPaused(true)
    }
}
