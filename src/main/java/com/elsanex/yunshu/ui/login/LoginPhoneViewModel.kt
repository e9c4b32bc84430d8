/*
 * Runs the WeChat sign-in for the phone login screen, holding two Compose state values that the UI
 * reads. callWxLogin goes on to the WeChat auth request only after consent; otherwise it raises
 * the privacy dialog flag. loginWeChat exchanges an auth code with the server, stores the user,
 * tells subscribers to refresh, and then retries phone-number prefetch if no earlier prefetch
 * succeeded.
 */
package com.elsanex.yunshu.ui.login

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateOf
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
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

class LoginPhoneViewModel(app: Application) : BaseComposeViewModel(app) {


    /**
     * Compose snapshot state, so UI that reads showPrivacyDialog recomposes whenever the setter or
     * callWxLogin changes it.
     */
    private val _showPrivacyDialog = mutableStateOf(false)
    var showPrivacyDialog: Boolean
        get() = _showPrivacyDialog.value
        set(value) {
            _showPrivacyDialog.value = value
        }

    private val _isAgree = mutableStateOf(false)
    var isAgree: Boolean
        get() = _isAgree.value
        set(v) {
            _isAgree.value = v
        }

    fun callWxLogin(api: IWXAPI?) {
        if (isAgree) {
            _callWxLogin(api)
        } else {
            // Without consent no request is sent; the UI is expected to show the dialog.
            _showPrivacyDialog.value = true
        }

    }

    /**
     * 调起微信
     */
    fun _callWxLogin(api: IWXAPI?) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        // With a null api the comparison is null, not false, so there is no toast and the safe
        // call below sends nothing.
        if (api?.isWXAppInstalled == false) {
            dismissLoading()
            Toaster.show("请先安装微信客户端")
            return
        }
        api?.sendReq(req)
    }

    /**
     * 微信登录
     */
    fun loginWeChat(code: String, wxLoginOk: () -> Unit) {
        scopeNetLife {
            val result = Post<UserInfo>("/auth/loginWithWx") {
                json(
                    "code" to code,
                    "deviceId" to AndroidIdUtils.getAndroidId(context),
                    "model" to Build.BRAND,
                    "appVersion" to context.versionName()
                )
            }.await()
            // The user is stored before REFRESH_USER is posted, so a subscriber reading
            // StoreManger gets the new user.
            StoreManger.saveUser(result.jsonToString())
            LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
            wxLoginOk()
            Toaster.showShort("登录成功")
            // 上次预取没成功,尝试再次预取
            if (!StoreManger.isGetPhoneNumber) {
                // The success listener sets the flag to true and the error listener sets it to
                // false, so a failed prefetch is tried again on the next login.
                QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
                    override fun onGetMobileNumberSuccess(token: String, mobileNumber: String) {
                        Log.d("预取号成功", "易盾token${token}掩码${mobileNumber}")
                        StoreManger.isGetPhoneNumber = true
                    }

                    override fun onGetMobileNumberError(token: String, msg: String) {
                        Log.e("预取号失败", "易盾token${token}错误信息$msg")
                        StoreManger.isGetPhoneNumber = false
                    }
                })
            }
        }.catch {
            Toaster.showShort("登录失败")
        }.finally {
            LogUtils.e("xyz_log", "finally=$it")
        }
    }
}
