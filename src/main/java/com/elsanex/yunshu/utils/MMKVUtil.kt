/*
 * A lazily created singleton around MMKV's default instance.
 */
package com.elsanex.yunshu.utils

import com.tencent.mmkv.MMKV

/** The app's key-value store (MMKV, initialised by App). */
class MMKVUtil private constructor() {
    val mmKv: MMKV = MMKV.defaultMMKV()

    fun encode(key: String, value: Any?) {
        // Ints are widened and stored as Long; anything else, null included, goes through the
        // String overload as its toString or null.
        when (value) {
            is Boolean -> mmKv.encode(key, value)
            is Long -> mmKv.encode(key, value)
            is Int -> mmKv.encode(key, value.toLong())
            else -> mmKv.encode(key, value?.toString())
        }
    }

    companion object {
        val instance: MMKVUtil by lazy { MMKVUtil() }
    }
}
