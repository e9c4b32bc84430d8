/*
 * Clears a book's updating mark, posts its URL on upBookToc again, then calls postUpBooksLiveData.
 */
package com.elsanex.yunshu.ui.main

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 更新完毕
 */
internal suspend fun MainViewModel.finishUpTocBook(bookUrl: String) {
    onUpTocBooks.remove(bookUrl)
    LiveEventBus.get("upBookToc").post(bookUrl)
    postUpBooksLiveData()
}
