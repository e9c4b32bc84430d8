/*
 * Decides what to do with a fetched remote reading progress: hand it to alertSync or apply and log
 * it.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.data.entities.BookProgress
import com.elsanex.yunshu.help.book.simulatedTotalChapterNum
import com.elsanex.yunshu.model.ReadBook

/**
 * 对比远端与本地的阅读进度。
 * 远端落后于本地时交由 alertSync 处理；否则若远端章节小于模拟总章数，则自动同步。
 */
internal class SyncProgressApply(
    private val book: Book,
    private val alertSync: ((progress: BookProgress) -> Unit)?
) {

    operator fun invoke(progress: BookProgress?) {
        // A null progress does nothing.
        progress ?: return
        //对比书籍进度
        if (progress.durChapterIndex < book.durChapterIndex || (progress.durChapterIndex == book.durChapterIndex && progress.durChapterPos < book.durChapterPos)) {
            // Example: local chapter 5 pos 300 and remote chapter 5 pos 200 come here. If
            // alertSync is null, the remote progress is dropped.
            alertSync?.invoke(progress)
        } else if (progress.durChapterIndex < book.simulatedTotalChapterNum()) {
            //自动同步进度
            ReadBook.setProgress(progress)
            val msg = "自动同步阅读进度成功《${book.name}》 ${progress.durChapterTitle}"
            AppLog.put(msg)
        }
    }

}
