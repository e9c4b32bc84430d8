package com.elsanex.yunshu.lib.webdav

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** A file on a WebDav server. */
class WebDav(private val url: String, private val authorization: Authorization) {

    /** GETs the file; an answer other than 2xx throws. */
    suspend fun download(): ByteArray = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).header(authorization.name, authorization.data).build()
        client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("${it.code} $url")
            it.body!!.bytes()
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
