/*
 * Encrypts JSON POST request bodies with AESUtils before they are sent, and decrypts JSON response
 * bodies afterwards, so callers read and write plain JSON. A request or response is handled only
 * when its Content-Type header exactly equals the MediaConst.JSON string; anything else passes
 * through unchanged.
 */
package com.elsanex.yunshu.network.interceptor

import com.elsanex.yunshu.utils.AESUtils
import com.drake.net.request.MediaConst
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException

class EncryptDataInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var req = chain.request()

        if (req.method == "POST" && req.header("Content-Type") == MediaConst.JSON.toString()) {
            req.body?.let {
                val buffer = Buffer()
                // Copies the body into a buffer so it can be read as a UTF-8 string.
                it.writeTo(buffer)
                val charStr = buffer.readUtf8()
                // Blank bodies are sent as they are, without encryption.
                if (charStr.isNotBlank()) {
                    val encryptBody = AESUtils.encrypt(charStr)
                    val newReqBody = encryptBody.toRequestBody(MediaConst.JSON)
                    // post() swaps in the encrypted body and keeps the other request fields.
                    req = req.newBuilder().post(newReqBody).build()
                }
            }
        }

        var resp = chain.proceed(req)
        if (resp.header("Content-Type") == MediaConst.JSON.toString()) {
            resp.body?.let {
                val charStr = it.string()
                if (charStr.isNotBlank()) {
                    val decryptBody = AESUtils.decrypt(charStr)
                    val newBody = decryptBody.toResponseBody(MediaConst.JSON)
                    resp = resp.newBuilder().body(newBody).build()
                }
            }
        }

        return resp
    }
}
