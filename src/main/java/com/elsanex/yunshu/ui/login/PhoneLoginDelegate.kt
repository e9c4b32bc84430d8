/*
 * Runs the one-tap login flow: prefetch the number, open the login page, then hand the token to
 * LoginViewModel. initLogin must run before either entry point, because onePass gives the lateinit
 * uiConfig to QuickLogin. Both entry points share onePass and differ only in which callback goes
 * where. The close callback is kept in a field, so the page buttons built once in initLogin reach
 * the callback of the current call.
 */
package com.elsanex.yunshu.ui.login

import android.app.Activity
import android.content.Intent
import com.elsanex.yunshu.utils.tools.YSUIConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * One-tap login with the phone's own number (QuickLogin); its token is logged in by
 * [loginViewModel]. Where the number can't be had, the caller's other way runs.
 */
class PhoneLoginDelegate(private val activity: Activity, private val loginViewModel: LoginViewModel) {

    /** The current call's close, run when the login page closes. */
    private var onClose: () -> Unit = {}
    private lateinit var uiConfig: UnifyUiConfig

    /** Builds the login page's look; its WeChat icon leaves it for the WeChat login screen. */
    fun initLogin() {
        // The first lambda is the page's close action; the second also closes before starting
        // PhoneLoginActivity, so the one-tap page is gone when the other screen opens.
        uiConfig = YSUIConfig.getBConfig(activity, { close() }) {
            close()
            activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
        }
    }

    /** [onFail] when the login page closes, [onFallback] when this device has no number for it. */
    fun toOnPassLoginActivity(onFail: () -> Unit, onFallback: () -> Unit) = onePass(onFail, onFallback)

    /** [onRetry] when there is no number now, [onClose] when the login page closes. */
    fun toOnPassLoginDialog(onRetry: () -> Unit, onClose: () -> Unit) = onePass(onClose, onRetry)

    private fun close() {
        QuickLogin.getInstance().quitActivity()
        // Runs the callback of the latest onePass, because each call replaces the field.
        onClose()
    }

    private fun onePass(onClose: () -> Unit, onNoNumber: () -> Unit) {
        // Stored before the prefetch starts, so a close during this call runs this call's
        // callback.
        this.onClose = onClose
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
                // The config is applied only once a number is known, right before the page opens.
                QuickLogin.getInstance().setUnifyUiConfig(uiConfig)
                QuickLogin.getInstance().onePass(object : QuickLoginTokenListener() {
                    override fun onGetTokenSuccess(token: String, accessCode: String) {
                        // close is passed to quickLogin as a lambda, so the page closes only when
                        // LoginViewModel invokes it.
                        loginViewModel.quickLogin(token, accessCode) { close() }
                    }

                    // A token error closes the page and runs the stored close callback, not the
                    // no-number one.
                    override fun onGetTokenError(token: String?, msg: String?) = close()
                })
            }

            // Without a number no page opens, so only onNoNumber runs and the stored close is not
            // called.
            override fun onGetMobileNumberError(token: String?, msg: String?) = onNoNumber()
        })
    }
}
