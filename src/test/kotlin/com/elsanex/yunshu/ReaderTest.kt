/*
 * Opens ReadBookActivity with the extras the app passes and checks the shown text, chapter
 * navigation, saved progress and what the server records. The reader() helper builds that intent.
 * The shows() helper matches substrings because one page text can hold a chapter line together
 * with other text.
 */
package com.elsanex.yunshu

import android.content.Intent
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.Library
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReaderTest : AppTest() {

    private fun reader(bookUrl: String, inBookshelf: Boolean = false) = Intent(App.app, ReadBookActivity::class.java)
        .putExtra("bookUrl", bookUrl)
        .putExtra("inBookshelf", inBookshelf)
        .putExtra("chapterChanged", false)

    private fun Ui.shows(text: String) = assertTrue(texts().toString(), texts().any { it.contains(text) })

    @Test
    fun readsMovesOnOpensFromTheCatalogueAndReopensThere() {
        val user = Library.guest()
        val book = Library.saveForReading("1001")
        var readBook = false
        // observeForever has no lifecycle owner, so the flag catches a READ_BOOK event sent
        // whenever the reader closes.
        LiveEventBus.get<Boolean>("READ_BOOK").observeForever { readBook = it }

        val ui = Ui().start(reader(book.bookUrl)).settle()
        ui.shows("第一章 断剑")
        ui.shows("北境的风像刀子")
        ui.tap("下一章").settle().shows("当夜，断剑在枕边嗡鸣")
        // The catalogue entry "第3章" must open the chapter whose text follows.
        ui.tap("目录").settle().tap("第3章").settle().shows("村口来了三个穿青衣的剑修")
        ui.back().settle()

        assertTrue(ui.activity == null && readBook)
        // Leaving the reader must finish it, send READ_BOOK, store durChapterIndex 3 for the
        // chapter chosen in the catalogue, and record some reading time.
        assertEquals(3, appDb.bookDao.getBook(book.bookUrl)!!.durChapterIndex)
        assertTrue(appDb.readRecordDao.getAllTime() > 0)
        // A fresh reader on the same book must open at the stored chapter.
        Ui().start(reader(book.bookUrl)).settle().shows("村口来了三个穿青衣的剑修")
        val state = TestServer.state()
        assertTrue(state["records"].toString(), state["records"].toString().contains("1001"))
        // The server's tracked "reading" events must include both 100101 and 100102, one for each
        // chapter the test read before the catalogue jump.
        val reading = state["trackEvents"].asJsonArray.filter { it.toString().contains("\"reading\"") }
        assertTrue(reading.toString(), reading.any { it.toString().contains("100101") } && reading.any { it.toString().contains("100102") })
        assertTrue(user.token.isNotEmpty())
    }

    @Test
    fun aBookWithNoLocalCopyIsFetchedAndKept() {
        Library.guest()
        // No book row exists for 1002 yet, so the reader must fetch the book and its chapters and
        // store them. inBookshelf = true means the add-to-shelf text must not show.
        val ui = Ui().start(reader(Api.getBookUrl("1002"), inBookshelf = true)).settle()

        val book = appDb.bookDao.getBook(Api.getBookUrl("1002"))!!
        // The first on-screen text starting with "第" must be the first stored chapter title, which
        // proves that the fetched chapters were saved.
        assertEquals(appDb.bookChapterDao.getChapterList(book.bookUrl).first().title, ui.texts().first { it.startsWith("第") })
        assertTrue(ui.texts().none { it == "加入书架" })
    }
}
