/*
 * Fetches a book and its chapters from TestServer, maps them into the app's Room entities and
 * checks what the database returns, plus the book type flag helpers. The fetch() helper returns
 * the book info paired with the first page of up to 100 chapters. Each test builds its Book with
 * toBook using the book and chapter URLs from Api.
 */
package com.elsanex.yunshu.data

import com.elsanex.yunshu.data.dao.BookChapterDao_Impl
import com.elsanex.yunshu.help.book.addType
import com.elsanex.yunshu.help.book.isNotShelf
import com.elsanex.yunshu.help.book.isSameNameAuthor
import com.elsanex.yunshu.help.book.removeType
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.model.home.toYSBooCh
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.support.AppTest
import com.drake.net.Post
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryTest : AppTest() {

    private fun fetch(id: String) = runBlocking {
        Post<YSBookInfo>(Api.getBookUrl(id)).await() to
            Post<Pages<YSBooCh>>(Api.getChUrl(id)) { json(mapOf("current" to 1, "size" to 100)) }.await().records
    }

    @Test
    fun theLibraryKeepsABookAndItsChaptersThroughTheAppsOwnChapterDao() {
        val (info, chapters) = fetch("1001")
        val bookUrl = Api.getBookUrl(info.id)
        appDb.bookDao.insert(info.toBook("小说阅读", bookUrl, Api.getChUrl(info.id)))
        // Old chapters for the URL are cleared first, so the count check below sees only this
        // insert.
        appDb.bookChapterDao.delByBook(bookUrl)
        appDb.bookChapterDao.insert(*chapters.map { it.toBookChapter(bookUrl) }.toTypedArray())

        // The DAO must be the Room-generated implementation, so the queries under test are the
        // app's real SQL.
        assertTrue(appDb.bookChapterDao is BookChapterDao_Impl)
        val book = appDb.bookDao.getBook(bookUrl)!!
        assertEquals(info.name, book.name)
        // toBook stores the book id in customCoverUrl.
        assertEquals(info.id, book.customCoverUrl)
        // Stored chapters come back in order. novelId is set from the info before comparing, so
        // every other field must survive the round trip.
        assertEquals(chapters, appDb.bookChapterDao.getChapterList(bookUrl).map { it.toYSBooCh().copy(novelId = info.id) })
        assertEquals(chapters.size, appDb.bookChapterDao.getChapterCount(bookUrl))
        val last = appDb.bookChapterDao.getChapter(bookUrl, chapters.last().serialNumber)!!
        // The last chapter is a VIP chapter, and its resource URL ends in ".wav".
        assertTrue(last.isVip && last.resourceUrl!!.endsWith(".wav"))
    }

    @Test
    fun theNotOnShelfFlagComesAndGoesAloneAndSaveReplacesTheStoredBook() {
        val book = fetch("1002").first.let { it.toBook("小说阅读", Api.getBookUrl(it.id), Api.getChUrl(it.id)) }
        // isNotShelf is read from type bit 1024, and save() must keep it so that a lookup by name
        // and author returns it.
        book.addType(1024)
        assertTrue(book.isNotShelf)
        book.save()
        assertTrue(appDb.bookDao.getBook(book.name, book.author)!!.isNotShelf)

        book.removeType(1024)
        book.save()
        val stored = appDb.bookDao.getBook(book.bookUrl)!!
        assertFalse(stored.isNotShelf)
        // Removing 1024 leaves the other bits alone: 8 plus 1024 is 1032, and taking away 1024
        // gives the 8 that toBook set.
        assertEquals(8, stored.type)
        // Matching ignores bookUrl but needs the same name and author.
        assertTrue(stored.isSameNameAuthor(book.copy(bookUrl = "other")))
        assertFalse(stored.isSameNameAuthor(book.copy(author = "别人")))
    }
}
