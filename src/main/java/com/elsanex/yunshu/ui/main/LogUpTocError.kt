/*
 * Records a failed catalogue update in the app log, with both the message and the throwable.
 */
package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.constant.AppLog

/**
 * 更新目录不成功
 */
internal suspend fun logUpTocError(error: Throwable) {
    AppLog.put("更新目录出错\n${error.localizedMessage}", error)
}
