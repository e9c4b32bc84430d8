/*
 * Logs a failed progress fetch with the book name, the error's message and the throwable.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.data.entities.Book

internal class SyncProgressError(
    private val book: Book
) {

    operator fun invoke(error: Throwable) {
        val msg = "拉取阅读进度失败《${book.name}》\n${error.localizedMessage}"
        AppLog.put(msg, error)
    }

}
