/*
 * Runs searches on SearchActivity against the TestServer catalogue and compares the ordered result
 * texts. Both tests store the privacy agreement and a minimal logged-in user before launching, so
 * no login screen gets in the way. The search screen sits over the main screen, so results() keeps
 * only the texts from "取消" onward.
 */
package com.elsanex.yunshu

import android.content.Intent
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.drag
import com.elsanex.yunshu.support.dragUntilStill
import com.elsanex.yunshu.ui.book.search.compose.SearchActivity
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.utils.StoreManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchTest : AppTest() {

    /** The search screen's texts (the main screen stays behind it). */
    private fun Ui.results() = texts().dropWhile { it != "取消" }

    @Test
    fun searchListsMatchesPagesOnAndIsTracked() {
        StoreManger.saveAgreePrivacy(true)
        // A stored user with status 1 and a token counts as logged in without a login request.
        StoreManger.saveUser("""{"status":1,"token":"t0"}""")
        val ui = Ui().launch().settle().tap("书城").tap("搜索书名或作者")
        assertEquals(SearchActivity::class.java, ui.activity!!.javaClass)

        ui.type("玄幻", "古言")
        // Each match adds three texts in order: title, author and status. Both 古言 books appear, in
        // the order the server returns them.
        assertEquals(listOf("取消", "春风十里画眉", "苏晚晴", "完本", "锦绣医妃", "沈青禾", "连载中"), ui.results())
        val events = TestServer.state()["trackEvents"].asJsonArray.map { it.asJsonObject }
        // The search must also reach the server as a click_search event that carries the key.
        assertTrue(events.toString(), events.any { it["eventId"].asString == "click_search" && "古言" in it.toString() })

        ui.type("古言", "无此书")
        assertEquals(listOf("取消"), ui.results())

        // 33 books are tagged 短篇: 20 on the first page, the rest when pulled for at the end.
        ui.type("无此书", "短篇")
        assertTrue(ui.results().toString(), "铁骑长歌" in ui.results())
        // dragUntilStill keeps pulling until the list stops changing, so a book found only on the
        // second page shows that paging works.
        assertTrue(ui.dragUntilStill().results().toString(), "暖阳正好" in ui.results())

        assertEquals(MainActivity::class.java, ui.tap("取消").activity!!.javaClass)
    }

    @Test
    fun aKeyHandedToTheScreenIsSearched() {
        StoreManger.saveAgreePrivacy(true)
        StoreManger.saveUser("""{"status":1,"token":"t0"}""")
        // A key passed in the intent is searched at start and stays in the field, which is why
        // "古言" comes before "取消" here.
        val ui = Ui().start(Intent(App.app, SearchActivity::class.java).putExtra("key", "古言")).settle()
        assertEquals(listOf("古言", "取消", "春风十里画眉", "苏晚晴", "完本", "锦绣医妃", "沈青禾", "连载中"), ui.texts())
    }
}
