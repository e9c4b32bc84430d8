/*
 * Keeps the user's profile as Compose state, starting from an empty UserInfo. refreshUser fetches
 * the user info endpoint in a network scope tied to this view model and, when the request
 * completes, replaces the whole value.
 */
package com.elsanex.yunshu.ui.setting.security

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.model.UserInfo
import com.drake.net.Get

class SecuritySettingViewModel(app: Application) : BaseComposeViewModel(app) {

    private var _userInfo = mutableStateOf(UserInfo())
    val userInfo: UserInfo
        get() = _userInfo.value

    fun refreshUser() {
        scopeNetLife {
            _userInfo.value = Get<UserInfo>("/app/ruser/info").await()

        }
    }
}
