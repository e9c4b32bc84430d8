/*
 * Runs one blocking POST for a book-info path and returns the body converted to YSBookInfo. The
 * request is configured, passed to the global interceptor, tagged with its target type, executed
 * and then converted.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.model.home.YSBookInfo
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class BookInfoPostRequest(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(coroutineScope: CoroutineScope): YSBookInfo {
        // Throws at once if the scope is already cancelled, so nothing is built or sent.
        coroutineScope.ensureActive()
        val request = BodyRequest()
            .apply {
                setPath(path)
                method = Method.POST
                setGroup(coroutineScope.coroutineContext[CoroutineExceptionHandler])
                tag(tag)
                // The caller's block runs last, so it can override the path, method, group or tag
                // set above.
                block?.invoke(this)
            }
        // The interceptor runs after configuration and before buildRequest, so its changes reach
        // the sent call.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<YSBookInfo>())
        // execute() blocks the thread until the response arrives; InitInfoLoader calls this on
        // Dispatchers.IO.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<YSBookInfo>().javaType, response) as YSBookInfo
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, including a ClassCastException from the cast, becomes a
            // ConvertException that carries the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
