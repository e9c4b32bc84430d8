/*
 * Drives the account deletion screen: a countdown that unlocks the confirm button, then the
 * unregister request. startTime runs the countdown on the view model scope and writes the button
 * text and enable flag into Compose states. confirmDelAccount shows loading and posts the
 * unregister call. It records the result through StoreManger, broadcasting REFRESH_USER on
 * success, and finally hides loading and closes the activity.
 */
package com.elsanex.yunshu.ui.setting.delete

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteAccountViewModel(app: Application) : BaseComposeViewModel(app) {

    private val _timeStr = mutableStateOf("")
    val timeStr: State<String> = _timeStr

    private val _enable = mutableStateOf(false)
    val enable: State<Boolean> = _enable

    /**
     *  时间倒计时
     *  @param callTime: 每次间隔 1 秒钟的回调，用于更新 UI
     */
    private fun timeCountDownTask(
        callTime: (Int) -> Unit,
    ) {
        // With it running from 0 to 8, callbacks arrive as 9, 8 and so on down to 1, one second
        // apart. A final 0 follows the last delay, so unlocking takes nine seconds.
        getVMScope().launch {
            repeat(9) {
                callTime(10 - it - 1)
                delay(1000L)
            }
            callTime(0)
        }
    }

    fun startTime() {
        timeCountDownTask { second ->
            if (second == 0) {
                // Zero is the only value that enables the button and drops the seconds suffix.
                _enable.value = true
                _timeStr.value = "我已明确，确定注销"
            } else {
                // For example, second 3 shows the label followed by "(3)".
                _timeStr.value = "我已明确，确定注销 ($second)"
            }
        }
    }

    fun confirmDelAccount() {
        scopeNetLife {
            showLoading()
            val result = Post<Boolean>("/auth/unregister").await()
            if (result){
                LiveEventBus.get<Boolean>("REFRESH_USER").post(true)
                StoreManger.setDelAccount(true)
                Toaster.show("注销成功")
            } else {
                StoreManger.setDelAccount(false)
                Toaster.show("注销失败")
            }
        }.finally {
            // These steps run whatever the result, hiding the loading indicator before the screen
            // closes.
            dismissLoading()
            destroyActivity()
        }
    }
}
