/*
 * Sets a click listener that runs its block at most once per delay window, timed from a timestamp
 * the listener keeps.
 */
package com.elsanex.yunshu.ui.pay

import android.view.View

/**
 * 支付等按钮禁止用户多次点击 3秒防抖
 */
fun <T : View> T.onClickWithDelayNextPay(delay: Long = 3 * 1000, block: T.() -> Unit) {
    // Held in the listener's closure, so each call gets its own window, and calling this again on
    // a view replaces the listener and restarts from zero.
    var triggerLastTime = 0L
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Clicks within delay ms of the last accepted click are dropped; the first click always
        // runs because the start time is 0. With delay 3000, a click 2000 ms after an accepted one
        // is ignored, and one 3001 ms after runs.
        if (currentTime - triggerLastTime > delay) {
            block(this)
            // The window starts after block returns, so a slow block extends it.
            triggerLastTime = System.currentTimeMillis()
        }
    }
}
