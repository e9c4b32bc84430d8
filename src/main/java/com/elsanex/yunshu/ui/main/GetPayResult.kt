package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.ui.pay.PayResult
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

internal suspend inline fun CoroutineScope.getPayResult(path: String, tag: Any?, noinline block: (UrlRequest.() -> Unit)? = null): PayResult {
    // Throws CancellationException early if the scope is already cancelled.
    ensureActive()
    val request = UrlRequest().apply { setPath(path) }
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // Runs after the caller's block, so the global interceptor can override its settings.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PayResult>())
    val raw = request.buildRequest()
    // Blocks the current thread until the response arrives.
    val rawResponse = request.okHttpClient.newCall(raw).execute()
    try {
        @Suppress("UNCHECKED_CAST")
        return rawResponse.request.converter().onConvert<PayResult>(typeOf<PayResult>().javaType!!, rawResponse) as PayResult
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(rawResponse, "An unexpected error occurred in the converter", e)
    }
}
