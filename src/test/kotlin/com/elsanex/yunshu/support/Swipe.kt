/*
 * Sends a right-to-left sweep to the topmost window as 11 touch events 16 ms apart, advancing the
 * main looper between events.
 */
package com.elsanex.yunshu.support

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A finger swept quickly from right to left across the top window at y (dp), as to turn a page. */
fun Ui.swipeLeft(y: Int = 240): Ui {
    val root = roots().last()
    val density = root.resources.displayMetrics.density
    val start = SystemClock.uptimeMillis()
    for (step in 0..10) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        // x falls 24 dp per step, from 280 dp at the down to 280 - 240 = 40 dp at the up.
        val event = MotionEvent.obtain(start, start + step * 16L, action, (280 - step * 24) * density, y * density, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    return settle()
}
