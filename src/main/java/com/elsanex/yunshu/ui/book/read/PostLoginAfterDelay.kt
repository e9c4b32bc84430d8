/*
 * Waits one second, then posts true on the "TO_HOME_LOGIN_2" LiveEventBus channel.
 */
package com.elsanex.yunshu.ui.book.read

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

private suspend fun postLoginAfterDelay() {
    delay(1000)
    LiveEventBus.get<Boolean>("TO_HOME_LOGIN_2").post(true)
}
