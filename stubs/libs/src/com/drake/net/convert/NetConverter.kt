// Stand-in for the drake Net library (see com/drake/net/Net.kt).
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Gives the body as a String; any other type needs a converter of the app's. */
        val DEFAULT = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                // Only String is converted here. The library's default also gives Response and
                // File.
                String::class.java -> response.body?.string() as R
                else -> throw ConvertException(response, "No converter for $succeed")
            }
        }
    }
}
