package com.elsanex.yunshu.network.interceptor

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/** The server's envelope of every answer: its [code] (200 when it succeeded) and [msg]. */
data class NetData(val code: Int = 0, val msg: String? = null)

/**
 * Reads the envelope's data into the requested type; a String is the whole body. Any code but 200
 * fails the request with the server's message.
 */
class NetDataConverter : NetConverter {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string().orEmpty()
        if (succeed == String::class.java) return body as R
        val envelope = try {
            json.parseToJsonElement(body).jsonObject
        } catch (e: Exception) {
            throw ConvertException(response, "HTTP ${response.code}: not the server's answer", e)
        }
        val code = envelope["code"]?.jsonPrimitive?.int ?: 0
        if (code != 200) {
            throw ConvertException(response, envelope["msg"]?.jsonPrimitive?.content ?: "error $code")
        }
        val data = envelope["data"] ?: JsonNull
        if (succeed == Any::class.java) return data as R
        return json.decodeFromJsonElement(serializer(succeed), data) as R
    }
}
