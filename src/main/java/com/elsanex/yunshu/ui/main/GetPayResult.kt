/*
 * Runs a GET through the Net library from a coroutine and turns the body into a PayResult. The
 * UrlRequest is built, passed to the global request interceptor, tagged with its target type,
 * executed synchronously, and the response is handed to the converter set on the request.
 */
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

/**
 * 封装的网络请求
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.getPayResult(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): PayResult {
    // Throws CancellationException before anything is built if the scope is already cancelled.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // The caller's block runs last, so it can override the path, method, group or tag.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PayResult>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter()
            .onConvert<PayResult>(typeOf<PayResult>().javaType, response) as PayResult
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is wrapped with the response attached, while cancellation
        // and Net errors pass through unchanged.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
