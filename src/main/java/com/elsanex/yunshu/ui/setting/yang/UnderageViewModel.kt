package com.elsanex.yunshu.ui.setting.yang

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.utils.StoreManger

class UnderageViewModel(app: Application) : BaseComposeViewModel(app) {
    private val _hasPassword = mutableStateOf(false)
    val hasPassword: State<Boolean> = _hasPassword

    init {
        _hasPassword.value = StoreManger.isYang()
    }

    /**
     * The stored flag is the inverse of isOn: enabling stores false, so hasPassword and the saved
     * StoreManger value always stay equal.
     */
    fun setEnable(isOn: Boolean) {
        _hasPassword.value = !isOn

        StoreManger.saveYang(isOn.not())
    }

    fun toSetPasswordPage() {

    }

    fun toModifyPwdPage() {

    }

    fun toClosePage() {

    }
}
