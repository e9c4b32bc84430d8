/*
 * Holds the settings home screen's login flag and performs logout. initData copies the stored
 * login state into a Compose State, which the UI reads through isLogin. logout posts to the exit
 * endpoint inside a network scope. On a true result it clears the flag, records the logout in
 * StoreManger, broadcasts REFRESH_USER, stores a timestamp and prefetches the number again. On
 * false it keeps the user logged in, and the finally block then closes the activity.
 */
package com.elsanex.yunshu.ui.setting

import android.app.Application
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.utils.MMKVUtil
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener

class SettingHomeViewModel(app: Application) : BaseComposeViewModel(app) {

    /**
     * The state is private and exposed read-only through isLogin, so only this view model can
     * change it.
     */
    private val _isLogin = mutableStateOf(false)
    val isLogin: State<Boolean> = _isLogin

    fun initData() {
        _isLogin.value = StoreManger.isLogin()
    }

    fun logout() {
        scopeNetLife {
            // await suspends until the exit request returns and the body is parsed as a Boolean.
            val result = Post<Boolean>("/auth/exit").await()
            if (result){
                _isLogin.value = false
                StoreManger.setLogout(true)
                LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
                // The logout time is saved as epoch milliseconds under the LOGOUT_TIME key.
                MMKVUtil.instance.encode("LOGOUT_TIME", System.currentTimeMillis())
                Toaster.show("退出成功")
                // After logout the masked number is prefetched again; isGetPhoneNumber records
                // true on success and false on error.
                QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
                    override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
                        Log.d("预取号成功", "掩码$mobileNumber")
                        StoreManger.isGetPhoneNumber = true
                    }

                    override fun onGetMobileNumberError(token: String?, msg: String?) {
                        Log.e("预取号失败", "错误信息$msg")
                        StoreManger.isGetPhoneNumber = false
                    }
                })
            } else {
                // A false response means the server kept the session, so the flag is forced back
                // to true.
                _isLogin.value = true
                Toaster.show("退出失败")
                StoreManger.setLogout(false)
            }
        }.finally {
            // This runs after the scope ends, so the screen closes after either outcome.
            destroyActivity()
        }
    }
}
