/*
 * Thin wrappers passing tag and message straight to android.util.Log.
 */
package com.elsanex.yunshu.utils

import android.util.Log

object LogUtils {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
