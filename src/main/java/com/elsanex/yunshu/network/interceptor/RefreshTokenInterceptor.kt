/*
 * Sends each request and reads the start of the response. If it reports code 429, the interceptor
 * logs in again by device ID, saves the returned user and retries the original request once with
 * the new token. The check runs before the class-wide lock is taken. The re-login and retry run
 * inside that lock, so concurrent expired calls refresh one after another.
 */
package com.elsanex.yunshu.network.interceptor

import android.os.Build
import com.elsanex.yunshu.App
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Net
import okhttp3.Interceptor
import okhttp3.Response

class RefreshTokenInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        var resp = chain.proceed(req)
        val tokenExpired = isTokenExpired(resp)
        synchronized(RefreshTokenInterceptor::class.java) {
            if (tokenExpired) {
                // The first response is closed because it will not be returned, and OkHttp expects
                // unused responses to be closed.
                resp.close()
                // Empties the token on the object getUser returns, before the login call is made.
                StoreManger.getUser().token = ""
                val request = Net.post("/auth/loginWithDeviceId") {
                    json(
                        "deviceId"      to AndroidIdUtils.getAndroidId(App.app),
                        "model"         to Build.BRAND,
                        "appId"         to "YOUR_WECHAT_APP_ID",
                        "appVersion"    to (App.application.versionName()),
                        )
                }
                // Runs the login synchronously on this thread while the lock is held.
                val info = request.execute<UserInfo>()
                StoreManger.saveUser(info.jsonToString())

                // Retries with only the Authorization header replaced. This response is not
                // checked for expiry again.
                resp = chain.proceed(
                    req.newBuilder().header("Authorization", "Bearer ${info.token}")
                        .build()
                )
            }
        }
        return resp
    }

    private fun isTokenExpired(response: Response): Boolean {
        try {
            // peekBody reads at most 100 bytes without consuming the body, so later readers still
            // get the whole stream.
            val responseBody = response.peekBody(100).string()
            val errorObject = defaultGson.fromJson(responseBody, NetData::class.java)
            // Only a body code of 429 counts as expired. Any other code, or no code, returns
            // false.
            if (errorObject.code == 429) {
                return true
            }
        } catch (e: Exception) {
            // An unparseable body is treated as not expired
        }
        return false
    }
}
