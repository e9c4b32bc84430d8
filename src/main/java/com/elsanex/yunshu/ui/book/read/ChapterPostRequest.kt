/*
 * Runs one blocking POST for a chapter-list path and returns the body converted to Pages<YSBooCh>.
 * It follows the same steps as BookInfoPostRequest: configure, intercept, tag the type, execute
 * synchronously, convert, and wrap unexpected converter errors.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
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

internal class ChapterPostRequest(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(coroutineScope: CoroutineScope): Pages<YSBooCh> {
        coroutineScope.ensureActive()
        val request = BodyRequest()
            .apply {
                setPath(path)
                method = Method.POST
                setGroup(
                    coroutineScope.coroutineContext[CoroutineExceptionHandler]
                )
                tag(tag)
                // InitInfoLoader uses this block to add the JSON paging body; it runs after the
                // defaults, so it may replace them.
                block?.invoke(this)
            }
        NetConfig.requestInterceptor?.interceptor(request)
        // The full generic type is passed, so the converter can see the YSBooCh element type and
        // not only Pages.
        request.okHttpRequest.setKType(typeOf<Pages<YSBooCh>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            // Generics are erased at runtime, so this cast checks only for Pages; the element type
            // is not verified here.
            @Suppress("UNCHECKED_CAST")
            return response.request.converter()
                .onConvert<Any>(typeOf<Pages<YSBooCh>>().javaType, response) as Pages<YSBooCh>
        } catch (e: CancellationException) {
            // Cancellation and NetException pass through unchanged, so callers can tell them apart
            // from conversion faults.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
