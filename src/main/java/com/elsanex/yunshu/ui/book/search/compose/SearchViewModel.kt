/*
 * Backs a book search screen by holding the keyword, an observable result list, a has-more flag
 * and the swipe-refresh state, and filling them from paged POST requests of 20 records to the
 * bookstore search endpoint. setSearchKey stores the key and runs search, which restarts at page 1
 * and replaces the list. refresh does the same for the stored key, and loadMore fetches the next
 * page and merges it in. All three share pageIndex, which each successful reply advances, so that
 * afterwards it names the next page to ask for.
 */
package com.elsanex.yunshu.ui.book.search.compose

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.track.TrackSourceType
import com.elsanex.yunshu.ui.book.compose.BookInfoActivity
import com.elsanex.yunshu.utils.LogUtils
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.cancel

class SearchViewModel(application: Application) : BaseComposeViewModel(application) {
    val refreshState = UltraSwipeRefreshState(isRefreshing = false, isLoading = false)
    private val _hasMoreListData: MutableState<Boolean> = mutableStateOf(false)
    val hasMoreData: State<Boolean> = _hasMoreListData
    private val _searchKey: MutableState<String> = mutableStateOf("")

    fun getSearchKey(): String {
        return _searchKey.value
    }

    fun setSearchKey(key: String) {
        _searchKey.value = key
        // Setting a key always starts a new search, so callers never need to call search
        // separately after it.
        search(key)
    }

    private val _searchBookList = mutableStateListOf<YSBookInfo>()
    fun getSearchBookList(): List<YSBookInfo> = _searchBookList

    /** 发送查询请求并更新当前列表-> JSON  **/
    fun search(keyword: String) {
        // Reset before the request is built, so the body asks for page 1 whatever loadMore left
        // behind.
        pageIndex = 1

        // A search still under way is cancelled, so its reply cannot replace this key's results.
        searchScope?.cancel()
        // The scope is kept so the next search call can cancel it; the scopes from refresh and
        // loadMore are not stored here.
        searchScope = scopeNetLife {
            val pagesInfo = Post<Pages<YSBookInfo>>("/app/bookstore/search") {
                json(
                    "keyword" to keyword,
                    "page" to mapOf("size" to 20, "current" to pageIndex)
                )
            }.await()
            _searchBookList.apply { clear() }.addAll(pagesInfo.records)
            // After page 1 loads, pageIndex becomes 2, the page loadMore will request next.
            pageIndex++
            _hasMoreListData.value = pagesInfo.current < pagesInfo.pages
        }.catch {
            LogUtils.e("xyz_log", "catch=$it")
        }.finally {
            LogUtils.e("xyz_log", "finally=$it")
        }
    }

    /** 当前Page变为1  刷新更新返回List重置替换当前 */
    fun refresh() {
        pageIndex = 1
        // The finally block clears this flag whether the request succeeds or fails.
        refreshState.isRefreshing = true
        scopeNetLife {
            val pagesInfo = Post<Pages<YSBookInfo>>("/app/bookstore/search") {
                json(
                    "keyword" to getSearchKey(),
                    "page" to mapOf("size" to 20, "current" to pageIndex)
                )
            }.await()
            _searchBookList.apply { clear() }.addAll(pagesInfo.records)
            pageIndex++
            _hasMoreListData.value = pagesInfo.current < pagesInfo.pages
        }.catch {
            LogUtils.e("xyz_log", "catch=$it")
        }.finally {
            refreshState.isRefreshing = false
            LogUtils.e("xyz_log", "finally=$it")
        }
    }

    /** 当前Page+1 加载更新返回List加入当前集合末尾 */
    fun loadMore() {
        refreshState.isLoading = true
        scopeNetLife {
            val pagesInfo = Post<Pages<YSBookInfo>>("/app/bookstore/search") {
                json(
                    "keyword" to getSearchKey(),
                    "page" to mapOf("size" to 20, "current" to pageIndex)
                )
            }.await()
            // Example: with current 2 of 3 pages, pageIndex goes from 2 to 3 and hasMoreData stays
            // true.
            pageIndex++
            _searchBookList.union(pagesInfo.records).also {
                _searchBookList.clear()
                _searchBookList.addAll(it)
            }
            _hasMoreListData.value = pagesInfo.current < pagesInfo.pages
        }.catch {
            LogUtils.e("xyz_log", "catch=$it")
        }.finally {
            // The loading indicator is reset even if the request throws.
            refreshState.isLoading = false
            LogUtils.e("xyz_log", "finally=$it")
        }
    }

    /** 启动书籍详情（信息页）活动 **/
    fun startBookInfoActivity(ctx: Context, book: YSBookInfo) {
        // The book travels to the detail screen as a JSON string under "key", tagged with Search
        // as its track source.
        val intent = Intent(ctx, BookInfoActivity::class.java).apply {
            putExtra(
                "key",
                book.jsonToString()
            )
            putExtra(
                "track_source",
                TrackSourceType.Search
            )
        }
        ctx.startActivity(intent)
    }

    /**
     * Starts at 1, is public and can be changed from outside between calls.
     */
    var pageIndex = 1
    private var searchScope: AndroidScope? = null
}
