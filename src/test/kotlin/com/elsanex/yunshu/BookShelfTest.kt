/*
 * Covers the bookshelf and reading-record tabs of the main screen and the full record list. Each
 * action is checked against the lists the test server keeps per user. Books are put in place
 * either through the app's own screens or directly with Shelf.track. Deletes are confirmed by
 * reading the server's records back.
 */
package com.elsanex.yunshu

import com.elsanex.yunshu.network.repo.RECORD
import com.elsanex.yunshu.network.repo.STORE
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.Library
import com.elsanex.yunshu.support.Shelf
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.details
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.drag
import com.elsanex.yunshu.support.until
import com.elsanex.yunshu.ui.book.read.ReadBookActivity
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.readhistory.ReadAllHistoryActivity
import com.elsanex.yunshu.utils.StoreManger
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class BookShelfTest : AppTest() {

    private fun main(): Ui {
        StoreManger.saveAgreePrivacy(true)
        Library.guest()
        return Ui().launch().settle()
    }

    /**
     * Passes only when every given text is on screen; on failure the message lists what was shown.
     */
    private fun Ui.shows(vararg texts: String) = assertTrue(texts().toString(), texts().containsAll(texts.toList()))

    /** The bookshelf tab's texts: those before the bookstore tab's search box. */
    private fun Ui.shelf() = texts().takeWhile { it != "搜索书名或作者" }

    /**
     * Counts first-page bookshelf loads in the server log; a rise proves a pull-to-refresh reached
     * the server.
     */
    private fun shelfLoads() = File("target/test-server/server.log").readLines().count { " bookshelf current=1" in it }

    /**
     * One named list, such as records or shelves, read from the server state for the logged-in
     * guest as JSON text.
     */
    private fun serverList(name: String) = TestServer.state()[name].asJsonObject[StoreManger.getUser().ruser!!.ruserId].toString()

    @Test
    fun booksAddedFromDetailsAreListedRefreshedAndContinueAtTheSavedChapter() {
        val ui = main().tap("书城")
        ui.details("长街夜行人").tap("加入书架").back()
        ui.details("星河剑歌").tap("加入书架").tap("点击阅读").until { activity is ReadBookActivity }.settle()
        // The details screen gave way to the reader, so Back returns to the main screen.
        // The reading event sent on closing moves the server's record to the chapter left open.
        ui.tap("下一章").back().until { activity is MainActivity && "第二章 星纹" in serverList("records") }

        ui.tap("书架")
        // A book added but never opened shows 未开始阅读, while a read one shows its chapter number and
        // title.
        assertTrue(ui.shelf().toString(), ui.shelf().containsAll(listOf("长街夜行人", "未开始阅读", "星河剑歌", "第2章 第二章 星纹")))
        assertTrue(ui.texts().toString(), ui.texts().any { it.startsWith("今日阅读") })
        val loads = shelfLoads()
        // A downward drag on the shelf pulls to refresh. The until waits for the reload to reach
        // the server, not just for the gesture to end.
        ui.drag(200, 450).until { shelfLoads() > loads }
        assertTrue(ui.shelf().toString(), ui.shelf().containsAll(listOf("长街夜行人", "星河剑歌")))
        assertFalse("正在刷新…" in ui.texts())

        // The reader opens at the chapter kept in the library.
        ui.tap("星河剑歌").until { activity is ReadBookActivity }.settle().shows("第二章 星纹")
    }

    @Test
    fun recordsTabGroupsTodayAndDeletesTheSelectedOnTheServer() {
        val ui = main()
        // Both books are recorded for today, so a 今天 group is expected and no 更早 group.
        Shelf.track(RECORD, "1002", "1001")
        ui.tap("阅读记录")
        ui.shows("今天", "星河剑歌", "长街夜行人")
        assertFalse("更早" in ui.texts())

        // Select all shows a count of 2 in both texts. Clearing the selection and picking one book
        // brings both counts to 1.
        ui.tap("编辑").tap("全选").shows("已选择2本", "删除(2)")
        ui.tap("取消全选").tap("长街夜行人").shows("已选择1本", "删除(1)")
        ui.tap("删除(1)").shows("确定删除所选书籍?")
        ui.tap("删除")
        assertFalse(ui.texts().toString(), "长街夜行人" in ui.texts())
        ui.shows("星河剑歌", "编辑")
        // Only 1001 remains on the server, showing the delete went out for the selected book
        // alone.
        val records = JsonParser.parseString(serverList("records")).asJsonArray.map { it.asJsonObject["novelId"].asString }
        assertEquals(listOf("1001"), records)
    }

    @Test
    fun viewAllListsTheRecordsAndAddsOneToTheShelf() {
        val ui = main()
        Shelf.track(RECORD, "1003", "1001")
        // 1001 is on the shelf and 1003 is not, so exactly one 加入书架 button shows.
        Shelf.track(STORE, "1001")
        // The bookstore's 阅读记录 link, after the bookshelf's tab of that name.
        ui.tap("书城").tap("阅读记录").until { activity is ReadAllHistoryActivity }
        ui.shows("阅读记录", "今天", "星河剑歌", "青山问道", "立即阅读", "加入书架")

        ui.tap("加入书架").shows("立即阅读")
        assertFalse("加入书架" in ui.texts())
        val shelf = serverList("shelves")
        assertTrue(shelf, "1003" in shelf)

        // Deleting both records empties the screen and the server list, which reads back as an
        // empty JSON array.
        ui.tap("编辑").tap("全选").tap("删除(2)").tap("删除")
        ui.shows("暂无数据")
        assertEquals("[]", serverList("records"))
    }
}
