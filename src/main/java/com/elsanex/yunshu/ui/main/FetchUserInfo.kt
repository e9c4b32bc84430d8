/*
 * Performs a synchronous GET inside a coroutine scope and converts the response into UserInfo. The
 * request is built with defaults, adjusted by the caller's block, passed to the global request
 * interceptor and tagged with the UserInfo type before it is executed and converted.
 */
package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.model.UserInfo
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.fetchUserInfo(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)?,
): UserInfo {
    // Throws at once if the scope is already cancelled, before any request is built.
    ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
    }
    // The caller's block runs after the defaults, so it can override path, method or tag, and it
    // runs before the interceptor sees the request.
    block?.invoke(request)
    val backRequest = request.apply {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<UserInfo>())
    }
    // execute() blocks the calling thread, and errors thrown here are outside the try, so they are
    // never wrapped.
    val response = backRequest.okHttpClient.newCall(backRequest.buildRequest()).execute()
    try {
        // A null conversion result fails the cast and is reported as a conversion error
        val result = response.request.converter()
            .onConvert<Any>(typeOf<UserInfo>().javaType, response) as UserInfo
        return result
    } catch (e: CancellationException) {
        // Cancellation and network exceptions are rethrown unchanged so callers can still tell
        // them apart from conversion failures.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including a wrong result type, becomes a ConvertException that
        // carries the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
