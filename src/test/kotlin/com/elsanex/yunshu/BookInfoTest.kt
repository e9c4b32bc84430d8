/*
 * Drives the book details screen against the test server. The tests open a book from the
 * bookstore, add it to the shelf, browse the catalogue and open chapters in the reader. Checks
 * read both the screen text and the server's stored state or request log, so a test proves the app
 * sent what it showed. Each test starts as a guest on the bookstore tab, where details opens a
 * book by its title.
 */
package com.elsanex.yunshu

import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.help.book.isNotShelf
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.Library
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.details
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.swipeLeft
import com.elsanex.yunshu.support.until
import com.elsanex.yunshu.ui.book.compose.BookInfoActivity
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import com.elsanex.yunshu.utils.StoreManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class BookInfoTest : AppTest() {

    /**
     * Agreeing to privacy up front skips the consent dialog. The guest login gives the server a
     * user id to store shelves under.
     */
    private fun bookstore(): Ui {
        StoreManger.saveAgreePrivacy(true)
        Library.guest()
        return Ui().launch().settle().tap("书城")
    }

    private fun Ui.shows(text: String) = assertTrue(texts().toString(), texts().any { it.contains(text) })

    /**
     * Counts chapter-list requests for one book in the server log. This shows whether a later open
     * reused the local library or fetched the list again.
     */
    private fun chapterRequests(id: String) =
        File("target/test-server/server.log").readLines().count { "getCharpters/$id" in it }

    /** The chapter titles the open catalogue lists. */
    private fun Ui.catalogue() = texts().dropWhile { it != "倒序" }.filter { it.startsWith("第") }

    @Test
    fun detailsShowTheBookAddToShelfAndTheCatalogueOpensAChapter() {
        val ui = bookstore().details("青山问道")
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("青山问道", "白石道人 | 已完结", "加入书架")))
        ui.shows("药童林小满资质平平")

        val user = StoreManger.getUser().ruser!!.ruserId
        // The server's shelf for this user as text, or empty text when none exists yet, so the
        // first assertFalse holds before any add.
        fun shelf() = TestServer.state()["shelves"].asJsonObject[user]?.toString().orEmpty()
        assertFalse(shelf(), "1003" in shelf())
        ui.tap("加入书架")
        assertTrue(shelf(), "1003" in shelf())
        assertTrue(ui.texts().toString(), "已加入书架" in ui.texts())

        ui.tap("目录").shows("共5章")
        assertEquals(listOf("第一章 灵果", "第二章 外门", "第三章 药园", "第四章 问道", "第五章 道在脚下"), ui.catalogue())
        assertEquals("第五章 道在脚下", ui.tap("倒序").catalogue().first())
        // The last chapter (number 5 of 5) opens too.
        ui.tap("第五章 道在脚下").until { activity is ReadBookActivity }.settle()
        ui.shows("第五章 道在脚下")
        // The open is also recorded on the library's book row, not only on screen.
        assertEquals(5, appDb.bookDao.getBook(Api.getBookUrl("1003"))!!.durChapterIndex)
    }

    @Test
    fun aSecondOpenUsesTheLibraryAndReadOpensTheSavedChapter() {
        val ui = bookstore().details("星河剑歌")
        ui.tap("目录").tap("第三章 下山").until { activity is ReadBookActivity }.settle()
        ui.shows("村口来了三个穿青衣的剑修")
        ui.back().until { activity !is ReadBookActivity }

        ui.details("青山问道").back()

        // The count is taken between two opens of the same book. An equal count after the second
        // open shows its chapter list came from the library.
        val requests = chapterRequests("1001")
        ui.details("星河剑歌")
        assertEquals(requests, chapterRequests("1001"))
        assertEquals(6, ui.tap("目录").catalogue().size)
        // Seen but never added, it is not on the shelf; added, this book is, not the one seen last.
        assertTrue(ui.tap("关闭").texts().toString(), "加入书架" in ui.texts())
        ui.tap("加入书架")
        // isNotShelf separates a book that was only viewed from one on the shelf. 1003 was viewed
        // earlier but never added.
        assertFalse(appDb.bookDao.getBook(Api.getBookUrl("1001"))!!.isNotShelf)
        assertTrue(appDb.bookDao.getBook(Api.getBookUrl("1003"))!!.isNotShelf)
        ui.tap("点击阅读").until { activity is ReadBookActivity }.settle()
        ui.shows("村口来了三个穿青衣的剑修")
        // The chapter read last opens from the catalogue too.
        ui.back().until { activity !is ReadBookActivity }
        ui.details("星河剑歌").tap("目录").tap("第三章 下山").until { activity is ReadBookActivity }.settle()
        ui.shows("村口来了三个穿青衣的剑修")
    }

    @Test
    fun aSearchResultOpensItsDetailsWithTheVipOfferAndASwipeLeavesForTheReader() {
        // Types 古言 into the search field that shows 玄幻. The until then waits for both the details
        // screen and the offer text, which may arrive after the screen.
        val ui = bookstore().tap("搜索书名或作者").apply { type("玄幻", "古言") }
            .tap("锦绣医妃").until { activity is BookInfoActivity && "限时特惠" in texts() }
        ui.shows("沈青禾 | 连载中")
        // The server's tracked events must include a book_cover event for 2003 carrying
        // trackSource 8.
        val covers = TestServer.state()["trackEvents"].asJsonArray.map { it.toString() }.filter { "book_cover" in it }
        assertTrue(covers.toString(), covers.any { "2003" in it && "\"trackSource\":8" in it })
        // A user without VIP on channel 100000 is offered it.
        ui.shows("连续包月")
        // Closing the offer first lets the left swipe reach the details screen, which then opens
        // the reader at the first chapter.
        ui.tap("关闭").swipeLeft().until { activity is ReadBookActivity }.settle()
        ui.shows("第一章 替嫁")
    }
}
