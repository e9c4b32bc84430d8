/*
 * Supplies device identifiers: the system ANDROID_ID with a stored fallback, the HTTP user agent,
 * and an OAID that is always empty.
 */
package com.elsanex.yunshu.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object AndroidIdUtils {

    /** The system's ANDROID_ID, or an id made once for this install when the system has none. */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        val systemId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!systemId.isNullOrEmpty()) return systemId
        // The fallback is the first 16 hex characters of a random UUID, saved through StoreManger
        // so later calls read it back instead of making a new one.
        return StoreManger.getAndroidId().ifEmpty {
            UUID.randomUUID().toString().replace("-", "").take(16).also { StoreManger.saveAndroidId(it) }
        }
    }

    /**
     * Empty when the property is unset.
     */
    fun getAgent(): String = System.getProperty("http.agent").orEmpty()

    /** The advertising id of the device's OAID provider; there is none in this build. */
    fun getOaId(context: Context): String = ""
}
