package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.App
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.StoreManger
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener

/** 初始化快速登录并预取手机号 */
fun initOrderObserver() {
    // Must run before prefetchMobileNumber is called.
    QuickLogin.getInstance().init(App.app, "YOUR_QUICKLOGIN_BUSINESS_ID")
    QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
        override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
            // The flag holds only the latest prefetch outcome: true on success, false on error.
            StoreManger.setGetPhoneNumber(true)
            LogUtils.d("Login", "$mobileNumber")
        }

        override fun onGetMobileNumberError(token: String?, msg: String?) {
            StoreManger.setGetPhoneNumber(false)

        }

    })
}
