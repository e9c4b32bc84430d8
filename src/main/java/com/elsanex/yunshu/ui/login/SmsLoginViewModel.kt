/*
 * Holds the SMS-code login screen's input and button state as Compose state and runs the login
 * flow. Phone and code input are filtered to digits and capped in length, and each edit recomputes
 * whether the login button is enabled. Requesting a code starts a 60-second countdown that
 * relabels the send button while a GET asks the server for the code. Login needs privacy consent
 * first; without it a dialog is shown, and agreeing sets consent and then retries login.
 */
package com.elsanex.yunshu.ui.login

import android.app.Application
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.ext.versionName
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SmsLoginViewModel(app: Application) : BaseComposeViewModel(app) {
    /**
     * Send-button label, read through smsBtnStr; sendSmsCode rewrites it on every countdown tick.
     */
    val _smsBtn = mutableStateOf("获取验证码")
    val smsBtnStr: String
        get() = _smsBtn.value
    private val _smsCode = mutableStateOf("")
    val smsCode: String
        get() = _smsCode.value

    private val _phone = mutableStateOf("")
    val phone: String
        get() = _phone.value

    private val _isCheckPrivacy = mutableStateOf(false)
    val isCheckPrivacy: Boolean
        get() = _isCheckPrivacy.value


    /**
     * Holds the result of isCheckOK, recomputed after every phone or code edit.
     */
    private val _btnIsEnable = mutableStateOf(false)
    val btnIsEnable: Boolean
        get() = _btnIsEnable.value

    private val _showPrivacyDialog = mutableStateOf(false)
    var showPrivacyDialog: Boolean
        get() = _showPrivacyDialog.value
        set(value) {
            _showPrivacyDialog.value = value
        }

    fun hidePrivacyDialog() {
        showPrivacyDialog = false
    }

    fun setPhoneNumber(phone: String) {
        val num = phone.filter { it.isDigit() }
        // Input with more than 11 digits is dropped whole, so pasting 12 digits keeps the previous
        // number.
        if (num.length <= 11) {
            _phone.value = num
        }
        _btnIsEnable.value = isCheckOK()
    }

    fun setPhoneCode(code: String) {
        val num = code.filter { it.isDigit() }
        if (num.length <= 4) {
            _smsCode.value = num
        }
        _btnIsEnable.value = isCheckOK()
    }

    private fun isCheckOK(): Boolean {
        // Needs exactly 4 code digits and 11 phone digits; a 10-digit phone gives false.
        return TextUtils.isDigitsOnly(smsCode) && smsCode.length == 4 && TextUtils.isDigitsOnly(phone) && phone.length == 11
    }

    fun setIsCheckPrivacy(isCheckPrivacy: Boolean) {
        _isCheckPrivacy.value = isCheckPrivacy
    }

    fun sendSmsCode() {
        if (phone.length != 11) {
            Toaster.show("请输入正确手机号码")
            return
        }
        // The countdown runs in its own coroutine apart from the request, so a failed send still
        // counts down.
        getVMScope().launch {
            countDownTimer()
                .collect { time ->
                    if (time == 0) {
                        // The countdown's last value is 0, which swaps the timer text for a resend
                        // label.
                        _smsBtn.value = "重新获取验证码"
                    } else {
                        _smsBtn.value = "倒计时${time}s"
                    }
                }
        }
        scopeNetLife {
            Get<Any>("/auth/sendTemplate") {
                addQuery("mobile", phone)
            }.await()
        }.catch {
            Toaster.show("验证码发送失败")
        }.finally {

        }
    }

    // 倒计时方法实现
    fun countDownTimer(
        totalSeconds: Int = 60
    ): Flow<Int> = flow {
        // Emits 61 values, 60 down to 0, one second apart.
        for (i in totalSeconds downTo 0) {
            emit(i)         // 发射当前剩余秒数
            delay(1000)     // 延迟1秒
        }
    }

    /**
     * 输入验证码获取到登录信息接口
     */
    fun loginSmsCode() {
        if (isCheckPrivacy) {
            // Checks only that both are non-empty; the 4 and 11 length rule lives in btnIsEnable.
            if (phone.isNotEmpty() && smsCode.isNotEmpty()) {
                // 执行登录逻辑
                scopeNetLife {
                    // Closes the consent dialog, which may still be open when login comes from
                    // agreePrivacyLogin.
                    showPrivacyDialog = false
                    val user = Post<UserInfo>("/auth/loginByYzm") {
                        json(
                            mapOf(
                                "mobile" to phone,
                                "yzm" to smsCode,
                                "appVersion" to context.versionName()
                            )
                        )
                    }.await()
                    // Reached only after the POST succeeds; a failed request skips saving, the
                    // event and destroyActivity.
                    StoreManger.saveUser(user.jsonToString())
                    LiveEventBus.get<Boolean>("REFRESH_USER")
                        .post(true)
                    destroyActivity()
                    Toaster.show("登录成功")
                }
            } else {
                Toaster.show("请输入手机号和验证码")
            }
        } else {
            // No request is made without consent.
            showPrivacyDialog = true
        }
    }

    fun agreePrivacyLogin() {
        // Consent is set first so the re-entered loginSmsCode passes its check.
        setIsCheckPrivacy(true)
        loginSmsCode()
    }
}
