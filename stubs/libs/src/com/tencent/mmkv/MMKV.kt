// Stand-in for Tencent MMKV, whose AAR holds only native code that does not load on this host:
// the members the app calls, kept for real in the app's SharedPreferences file "mmkv".
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val name: String) {
    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "MMKV.initialize() first" }.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            // The returned path is where MMKV would keep its files; this stub writes nothing
            // there.
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV("mmkv")
    }
}
