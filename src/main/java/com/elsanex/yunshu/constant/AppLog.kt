package com.elsanex.yunshu.constant

import android.util.Log

/** The app's log of errors worth keeping. */
object AppLog {
    private val logs = ArrayDeque<String>()

    @Synchronized
    fun put(message: String?, throwable: Throwable? = null) {
        if (logs.size >= 100) logs.removeFirst()
        logs.addLast("${System.currentTimeMillis()} $message")
        Log.e("AppLog", message.orEmpty(), throwable)
    }
}
