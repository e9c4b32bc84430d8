/*
 * Adds app, channel, platform, version, OS, device and build-fingerprint headers to each request
 * this drake Net interceptor sees. It also sets a Bearer Authorization header, taken from the
 * stored user token or from a fixed credential pair.
 */
package com.elsanex.yunshu.network.interceptor

import android.os.Build
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import splitties.init.appCtx
import java.util.Base64

class GlobalHeaderInterceptor : RequestInterceptor {
    override fun interceptor(request: BaseRequest) {
        request.run {
            addHeader("appId", "YOUR_WECHAT_APP_ID")
            addHeader("channelId", StoreManger.getChannelIdStr())
            addHeader("pfId", "100000")
            // If versionName returns null, "0.0.0" is sent instead.
            addHeader("version", appCtx.versionName() ?: "0.0.0")
            addHeader("os", "Android")
            addHeader("aliappId", StoreManger.getAliAppId())
            addHeader("deviceId", AndroidIdUtils.getAndroidId(appCtx))
            addHeader("model", Build.FINGERPRINT)

            // Without a user token, fall back to the built-in basic credentials
            val token = if (StoreManger.getUser().token.equals("")) {
                // Uses java.util.Base64, which needs Android API 26 or higher.
                Base64.getEncoder().encodeToString("YOUR_USERNAME:YOUR_PASSWORD".toByteArray())
            } else {
                StoreManger.getUser().token
            }
            // Both branches are sent with the Bearer prefix, including the encoded credential
            // pair.
            addHeader("Authorization", "Bearer $token")
        }
    }

    companion object
}
