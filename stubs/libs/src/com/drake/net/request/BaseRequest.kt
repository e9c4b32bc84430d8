// Stand-in for the drake Net library (see com/drake/net/Net.kt).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CancellationException
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Only GET and POST exist here. The library's Method also has PUT, DELETE, PATCH, HEAD, OPTIONS
 * and TRACE.
 */
enum class Method { GET, POST }

object MediaConst {
    @JvmField
    val JSON = "application/json; charset=utf-8".toMediaType()
}

/** Group of the request: the exception handler of the scope that started it. */
private class Group(val id: Any?)

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

abstract class BaseRequest {
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var method: Method = Method.GET
    protected var url: HttpUrl.Builder? = null

    fun setPath(path: String?) {
        val p = path.orEmpty()
        url = (if (p.startsWith("http://") || p.startsWith("https://")) p else NetConfig.host + p)
            .toHttpUrl().newBuilder()
    }

    fun setGroup(id: Any?) {
        okHttpRequest.tag(Group::class.java, Group(id))
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    abstract fun param(name: String, value: String?)

    fun param(name: String, value: Number?) = param(name, value?.toString())

    protected abstract fun body(): RequestBody?

    open fun buildRequest(): Request =
        okHttpRequest.url(requireNotNull(url) { "no path" }.build()).method(method.name, body()).build()

    /** Runs the request on this thread and converts the response to [M]. */
    inline fun <reified M> execute(): M {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<M>())
        val request = buildRequest()
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: IOException) {
            throw NetException(request, e.message, e)
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return response.request.converter().onConvert<Any>(typeOf<M>().javaType, response) as M
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}

open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        url?.addQueryParameter(name, value)
    }

    fun addQuery(name: String, value: String?, encoded: Boolean = false) {
        if (encoded) url?.addEncodedQueryParameter(name, value) else url?.addQueryParameter(name, value)
    }

    override fun body(): RequestBody? = null
}

open class BodyRequest : BaseRequest() {
    private val fields = linkedMapOf<String, Any>()
    private var json: String? = null

    init {
        method = Method.POST
    }

    override fun param(name: String, value: String?) {
        if (value != null) fields[name] = value
    }

    /** A file makes the body multipart. */
    fun param(name: String, value: File?) {
        if (value != null) fields[name] = value
    }

    /** A JSON body, named in the Content-Type header too. */
    fun json(body: Map<String, Any?>?) {
        json = JSONObject(body.orEmpty().mapValues { it.value ?: JSONObject.NULL }).toString()
        okHttpRequest.header("Content-Type", MediaConst.JSON.toString())
    }

    fun json(vararg body: Pair<String, Any?>) = json(body.toMap())

    override fun body(): RequestBody = when {
        json != null -> json!!.toRequestBody(MediaConst.JSON)
        fields.values.any { it is File } -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            fields.forEach { (k, v) ->
                if (v is File) addFormDataPart(k, v.name, v.asRequestBody("application/octet-stream".toMediaType()))
                else addFormDataPart(k, v.toString())
            }
        }.build()
        else -> FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()
    }
}
