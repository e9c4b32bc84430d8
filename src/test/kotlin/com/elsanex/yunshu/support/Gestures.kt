/*
 * Touch helpers for lists. drag feeds a down, 20 moves and an up to the topmost window, advancing
 * the main looper 16 ms after each event so the app sees real timing. dragUntilStill repeats drags
 * and compares Ui.texts before and after each one.
 */
package com.elsanex.yunshu.support

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger dragged straight up or down on the top window, from fromY to toY (dp, at x), in small
 * steps 16 ms apart, then lifted: up scrolls a list on (or pulls for more at its end), down at
 * its top pulls to refresh.
 */
fun Ui.drag(fromY: Int, toY: Int, x: Int = 160): Ui {
    val root = roots().last()
    val density = root.resources.displayMetrics.density
    val steps = 20
    val start = SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) {
        // Positions step linearly in dp and are then scaled to pixels. From 380 to 130, step 4 is
        // 380 - 250 * 4 / 20 = 330 dp.
        val y = (fromY + (toY - fromY) * step / steps.toFloat()) * density
        val event = MotionEvent.obtain(start, start + step * 16L, action, x * density, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_DOWN, 0)
    for (step in 1..steps) send(MotionEvent.ACTION_MOVE, step)
    send(MotionEvent.ACTION_UP, steps)
    return settle()
}

/**
 * Drags from fromY to toY until two drags in a row leave the screen as it was (a list's end, where
 * the first may still load more below), at most [times] times.
 */
fun Ui.dragUntilStill(fromY: Int = 380, toY: Int = 130, times: Int = 20): Ui {
    var still = 0
    repeat(times) {
        val before = texts()
        // Any change resets the count, so it returns only after two consecutive drags leave texts
        // unchanged. After [times] drags it returns anyway.
        still = if (drag(fromY, toY).texts() == before) still + 1 else 0
        if (still == 2) return this
    }
    return this
}
