/*
 * Checks the bookstore tab. The tests cover the theme chosen on a light system and the recommend
 * channel's picks. They also cover its paged 猜你喜欢 list and pull-to-refresh, and the boy and girl
 * channels' rankings and tags. A stored token with status 1 puts the app straight onto the main
 * screen before the 书城 tap. The recommend view model is reached through the fragment tree, so a
 * test can start a refresh and edit the shown list directly.
 */
package com.elsanex.yunshu

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import com.elsanex.yunshu.base.compose.LightColorScheme
import com.elsanex.yunshu.base.compose.YSBookTheme
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.Ui
import com.elsanex.yunshu.support.until
import com.elsanex.yunshu.support.drag
import com.elsanex.yunshu.support.dragUntilStill
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.ui.main.MainActivity
import com.elsanex.yunshu.ui.main.bookstore.BookStoreFragment
import com.elsanex.yunshu.ui.main.bookstore.BookStoreSubRecommendFragment
import com.elsanex.yunshu.utils.StoreManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class BookStoreTest : AppTest() {

    private fun bookstore(): Ui {
        StoreManger.saveAgreePrivacy(true)
        StoreManger.saveUser("""{"status":1,"token":"t0"}""")
        return Ui().launch().settle().tap("书城")
    }

    /**
     * Finds the single BookStoreFragment and, inside it, the single recommend child. single fails
     * the test if either is missing or doubled.
     */
    private fun Ui.recommend() = (activity as MainActivity).supportFragmentManager.fragments.filterIsInstance<BookStoreFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<BookStoreSubRecommendFragment>().single().viewModel

    @Test
    fun theThemeOnALightSystemIsTheLightOne() {
        var scheme: ColorScheme? = null
        // A bare activity renders the theme alone. Idling the main looper runs the composition
        // that sets scheme.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { YSBookTheme { scheme = MaterialTheme.colorScheme } }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(LightColorScheme, scheme)
    }

    /**
     * Counts recommend index loads in the server log. This tells a refresh that reached the server
     * from one that only animated.
     */
    private fun indexLoads() = File("target/test-server/server.log").readLines().count { "getIndexData channel=rec" in it }

    @Test
    fun recommendShowsPicksAndGuessYouLikePagesOnAndRefreshes() {
        val ui = bookstore()
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("今日力荐", "星河剑歌", "春风十里画眉")))
        ui.drag(380, 130)
        assertTrue(ui.texts().toString(), "猜你喜欢" in ui.texts())
        // 41 books: the first page comes with the index, the others as the list nears its end.
        assertTrue(ui.dragUntilStill().texts().toString(), "暖阳正好" in ui.texts())

        val loads = indexLoads()
        // Dragging down until still returns the list to its top, where one further pull starts a
        // refresh.
        ui.dragUntilStill(130, 380)
        ui.drag(130, 400).until { indexLoads() > loads }
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("今日力荐", "星河剑歌")))
        assertFalse("正在刷新…" in ui.texts())

        // The view model's refresh, as a pull starts it, shows until the server answers.
        val vm = ui.recommend()
        // Setting the flag by hand shows the refreshing text before refresh runs, so the test can
        // watch it vanish once the answer comes.
        vm.refreshState.isRefreshing = true
        assertTrue(ui.settle().texts().toString(), "正在刷新…" in ui.texts())
        vm.refresh()
        ui.until { "正在刷新…" !in texts() }

        // The list shown loses its first book: each row shows its own book's tags.
        ui.drag(380, 130)
        @Suppress("UNCHECKED_CAST")
        val book = (vm.likeList as MutableList<YSBookInfo>).apply { removeAt(0) }[0]
        val row = ui.settle().texts().dropWhile { it != book.summary }.take(4)
        assertEquals(ui.texts().toString(), listOf(book.summary, book.author) + book.tagList!!.take(2), row)
    }

    @Test
    fun boyAndGirlChannelsShowRankingsAndHotTags() {
        val ui = bookstore().tap("男生")
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("推荐榜", "热读榜", "星河剑歌")))
        // 机甲纪元 is absent from the first ranking and must appear only after switching to 热读榜.
        assertFalse(ui.texts().toString(), "机甲纪元" in ui.texts())
        // The most read boy's book scores lowest.
        assertTrue(ui.tap("热读榜").texts().toString(), "机甲纪元" in ui.texts())

        ui.drag(380, 130)
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("热门标签", "悬疑")))
        // Tapping the 悬疑 tag lists its books, adding 雾城来信, which was not shown before.
        assertFalse(ui.texts().toString(), "雾城来信" in ui.texts())
        assertTrue(ui.tap("悬疑").texts().toString(), ui.texts().containsAll(listOf("长街夜行人", "雾城来信")))

        assertTrue(ui.tap("女生").texts().toString(), "春风十里画眉" in ui.texts())
    }
}
