/*
 * Builds a GET request for the given path, runs it synchronously on the calling thread and
 * converts the response into a PayResult. Setup runs in a fixed order: the defaults, then the
 * caller's block, then the global interceptor, then the target type is attached before the call is
 * built.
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** 同步发起 GET 请求并将响应转换为 [PayResult] */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.getQueryOrder(
    path: String,
    tag: Any?,
    block: (UrlRequest.() -> Unit)?
): PayResult {
    // Throws at once if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    // Runs after block, so the interceptor sees the caller's changes.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PayResult>())
    val newRequest = request.buildRequest()
    // Failures thrown by execute are outside the try and reach the caller unwrapped.
    val response = request.okHttpClient.newCall(newRequest).execute()
    try {
        return response.request.converter()
            .onConvert<PayResult>(typeOf<PayResult>().javaType, response) as PayResult
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is wrapped, with the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
