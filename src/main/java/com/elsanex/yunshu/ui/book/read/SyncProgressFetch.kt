/*
 * Fetches this book's stored reading progress from AppWebDav.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.help.AppWebDav

internal class SyncProgressFetch(
    private val book: Book
) {

    suspend operator fun invoke() =
        AppWebDav.getBookProgress(book)

}
