/*
 * Loads a book for reading in two sequential network steps. It fetches the book info, builds the
 * chapter URL from its id and fetches the chapter list. It then saves the book and chapters
 * through the view model and hands the book to call.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.R
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
import com.elsanex.yunshu.network.constants.Api
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class InitInfoLoader(
    private val bookUrl: String,
    private val model: ReadBookViewModel,
    private val call: (book: Book) -> Unit
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A Job in the async context replaces the scope's job as parent, so this request is not a
        // child of coroutineScope; its failure is rethrown by await.
        val infoDeferred = NetDeferred(coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            BookInfoPostRequest(
                path = bookUrl,
                tag = null,
                block = null
            ).invoke(this)
        })
        // If the info request fails, the error is thrown here, so no chapter request is sent and
        // nothing is saved.
        val bookInfo = infoDeferred.await()
        val id = bookInfo.id
        val url = Api.getChUrl(id)
        val chDeferred = NetDeferred(coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            ChapterPostRequest(
                path = url,
                tag = null,
                block = {
                    json(
                        mapOf(
                            "current" to 1,
                            "size" to 100
                        )
                    )
                }
            ).invoke(this)
        })
        val chList: Pages<YSBooCh> = chDeferred.await()
        val sourceName = model.context.getString(R.string.app_name)
        val book = bookInfo.toBook(sourceName, bookUrl, url)
        model.saveBookToDB(book)
        model.saveChapterToDb(chList, bookUrl)
        // The callback runs only after both saves return.
        call(book)
    }
}
