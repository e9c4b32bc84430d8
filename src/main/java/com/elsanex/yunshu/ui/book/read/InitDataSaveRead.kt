package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.model.ReadBook

/**
 * Callable wrapper that persists the current reading state through ReadBook.
 */
internal class InitDataSaveRead {
    operator fun invoke() {
        ReadBook.saveRead()
    }
}
