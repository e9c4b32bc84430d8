/*
 * Sends third-party login requests to the backend and, on success, stores the returned user and
 * announces a refresh. Both login methods follow the same sequence inside scopeNetLife. They post
 * a JSON body with the credential plus device id, brand and app version, and await a UserInfo.
 * They then save it as JSON through StoreManger, post true on the "REFRESH_USER" event, and
 * finally run the caller's callback.
 */
package com.elsanex.yunshu.ui.login

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginViewModel(application: Application) : BaseComposeViewModel(application) {

    /** Watched by the legacy LoginActivity; nothing posts them. */
    val userInfo = MutableLiveData<UserInfo>()
    val isSearchLiveData = MutableLiveData<Boolean>()

    /**
     * If the request or any step in the block throws, saving, the refresh event and wxLoginOk are
     * all skipped, and the user only sees a short toast.
     */
    fun loginWX(code: String, wxLoginOk: () -> Unit) {
        scopeNetLife {
            val user = Post<UserInfo>("/auth/loginWithWx") {
                json(
                    "code" to code,
                    "deviceId" to AndroidIdUtils.getAndroidId(context),
                    "model" to Build.BRAND,
                    "appVersion" to context.versionName()
                )
            }.await()
            // The user is stored before REFRESH_USER is posted and before the callback runs, so
            // listeners and the caller are only reached after the save has returned.
            StoreManger.saveUser(user.jsonToString())
            LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
            wxLoginOk.invoke()
        }.catch {
            Toaster.showShort("登录失败")
        }.finally {
            LogUtils.e("xyz_log", "finally=$it")
        }
    }


    /**
     * Same flow as loginWX but sends two tokens instead of a code. Failures are only logged, with
     * no toast, and callback defaults to a no-op.
     */
    fun quickLogin(
        token: String,
        accessToken: String,
        callback: () -> Unit = {}
    ) {
        scopeNetLife {
            val user = Post<UserInfo>("/auth/loginWithYidun") {
                json(
                    "token" to token,
                    "accessToken" to accessToken,
                    "deviceId" to AndroidIdUtils.getAndroidId(context),
                    "model" to Build.BRAND,
                    "appVersion" to context.versionName()
                )
            }.await()

            StoreManger.saveUser(user.jsonToString())
            LiveEventBus.get<Boolean>("REFRESH_USER").post(true)

            callback.invoke()

        }.catch {
            LogUtils.e("xyz_log", "catch=$it")
        }.finally {
            LogUtils.e("xyz_log", "finally=$it")
        }
    }


}
