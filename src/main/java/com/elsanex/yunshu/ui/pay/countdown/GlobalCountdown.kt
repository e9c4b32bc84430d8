/*
 * Keeps one wall-clock countdown for every observer: the time left is computed from a fixed start,
 * so a new observer sees the same value as the others. The timer lives only while observers are
 * registered; the first add creates it and removing the last cancels it.
 */
package com.elsanex.yunshu.ui.pay.countdown

import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.fixedRateTimer

/**
 * The recharge screens' discount countdown: one ten-minute round for all screens, that starts again
 * when it ends. Observers get "mm:ss" each second, on a timer thread.
 */
object GlobalCountdown {
    private const val ROUND = 10 * 60 * 1000L
    /**
     * Taken when the object is first used, so rounds are counted from then.
     */
    private val start = System.currentTimeMillis()
    private val observers = CopyOnWriteArrayList<(String) -> Unit>()
    private var timer: Timer? = null

    @Synchronized
    fun addObserver(observer: (String) -> Unit) {
        observers += observer
        // The new observer gets the current text at once, on the caller's thread.
        observer(text())
        if (timer == null) {
            timer = fixedRateTimer(daemon = true, period = 1000) {
                val text = text()
                observers.forEach { it(text) }
            }
        }
    }

    @Synchronized
    fun removeObserver(observer: (String) -> Unit) {
        // Only the same lambda instance that was added is removed.
        observers -= observer
        if (observers.isEmpty()) {
            timer?.cancel()
            timer = null
        }
    }

    private fun text(): String {
        // Example: 125000 ms after start, 125000 % 600000 is 125000, leaving 475000 ms, shown as
        // 07:55; at an exact round boundary it shows 10:00.
        val left = ROUND - (System.currentTimeMillis() - start) % ROUND
        return "%02d:%02d".format(left / 60000, left / 1000 % 60)
    }
}
