// Stand-in for the drake Net library (see com/drake/net/Net.kt).
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

/** Sees every request just before it is built. */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
