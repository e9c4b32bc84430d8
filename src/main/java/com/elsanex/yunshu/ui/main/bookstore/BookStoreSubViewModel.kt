/*
 * Holds the state of one bookstore channel page and fills it from the bookstore endpoints.
 * getHomeRecommend and refresh both fetch the index data for the channel chosen by position and
 * replace the recommendation, ranking, tag and tag-book lists together. getHomeRecommend skips the
 * request when data is already present, while refresh always reloads and drives refreshState.
 * loadMore then appends further recommendation pages counted by pageIndex, which each index load
 * resets to 2. Ranking and tag switches each replace only their own list.
 */
package com.elsanex.yunshu.ui.main.bookstore

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.home.Data
import com.elsanex.yunshu.model.home.HotTagList
import com.elsanex.yunshu.model.home.Page
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.ui.book.compose.BookInfoActivity
import com.elsanex.yunshu.utils.LogUtils
import com.drake.net.Get
import com.drake.net.Post

class BookStoreSubViewModel(application: Application) : UltraSwipeRefreshViewModel(application) {

    //书架推荐列表
    private val _likeList = mutableStateListOf<YSBookInfo>()
    /**
     * The public property is the same snapshot list typed as a read-only List, so Compose sees
     * every change while only this class mutates it.
     */
    val likeList: List<YSBookInfo> = _likeList

    //排行榜列表
    private val _topData = mutableStateListOf<YSBookInfo>()
    val topDataList: List<YSBookInfo> = _topData

    //热门标签 列表
    private val _hotDataList = mutableStateListOf<YSBookInfo>()
    val hotDataList: List<YSBookInfo> = _hotDataList

    //热门标签标签
    private val _hotTagList = mutableStateListOf<HotTagList>()
    val hotTagList: List<HotTagList> = _hotTagList

    /**
     * Read by getCode on each request: 1 picks BOY, 2 picks GIRL, and anything else, null
     * included, picks REC.
     */
    var position: Int? = 0

    private val _selectIndex: MutableIntState = mutableIntStateOf(0)
    val selectIndex: State<Int> = _selectIndex

    /**
     * Set after each index load or failure from the ranking list alone; the recommendation and tag
     * lists don't affect it.
     */
    private val _isEmpty = mutableStateOf(false)
    val isEmpty: State<Boolean> = _isEmpty

    //首页推荐
    fun getHomeRecommend() {
        val code = getCode(position)
        scopeNetLife() {
            // 已有数据时不再重新加载
            if (_topData.isNotEmpty() or _hotTagList.isNotEmpty()) {
                return@scopeNetLife
            }

            Get<Data>("/app/bookstore/getIndexData") {
                param("channelCode", code)
            }.await().let {
                // Cleared only now: an empty list before the first page would make the scroll
                // listener load a later page first.
                _likeList.clear()
                _topData.clear()
                _hotTagList.clear()
                _hotDataList.clear()

                // Reset so that the next loadMore asks for page 2 of the recommendation list.
                pageIndex = 2
                hasMoreData = true
                _hotTagList.addAll(it.hotTagList)
                _hotDataList.addAll(it.hotTagNovelList)
                _topData.addAll(it.topList)
                _likeList.addAll(it.recNovelList)
            }
            _isEmpty.value = _topData.isEmpty()
        }.catch {
            // On failure the lists keep what they had, so isEmpty stays false if the top list had
            // data.
            _isEmpty.value = _topData.isEmpty()
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            // Runs after success or failure, so any running refresh indicator is stopped even
            // though this method never starts it.
            refreshState.isRefreshing = false
            LogUtils.e(TAG, "finally=$it")
        }
    }


    //刷新
    fun refresh() {
        val code = getCode(position)
        scopeNetLife() {
            // Started inside the coroutine and cleared by finally on every outcome.
            refreshState.isRefreshing = true

            Get<Data>("/app/bookstore/getIndexData") {
                param("channelCode", code)
            }.await().let {
                _likeList.clear()
                _topData.clear()
                _hotTagList.clear()
                _hotDataList.clear()

                pageIndex = 2
                hasMoreData = true
                _hotTagList.addAll(it.hotTagList)
                _hotDataList.addAll(it.hotTagNovelList)
                _topData.addAll(it.topList)
                _likeList.addAll(it.recNovelList)
            }
            _isEmpty.value = _topData.isEmpty()
        }.catch {
            _isEmpty.value = _topData.isEmpty()
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            refreshState.isRefreshing = false
            LogUtils.e(TAG, "finally=$it")
        }
    }

    //排行榜切换
    fun getTopSubCodeForData(subCodeValue: String) {
        val code = getCode(position)
        // An unknown display value falls back to the HOT_TOP code.
        val subCode = getSubCode(subCodeValue)

        scopeNetLife() {
            Get<List<YSBookInfo>>("/app/bookstore/getTopNovelByCode") {
                param("topCode", subCode)
                param("channelCode", code)
            }.await().let { list ->
                _topData.clear()
                _topData.addAll(list)
            }
        }.catch {
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            LogUtils.e(TAG, "finally=$it")
        }
    }

    // 加载更多
    var pageIndex = 2
    fun loadMore() {
        scopeNetLife() {
            // The channel code goes into the path here, not into a query parameter as in the other
            // calls.
            val url = "/app/bookstore/recNovelPageList/${getCode(position)}"
            LogUtils.d(TAG, "url:$url,pageIndex:$pageIndex")
            val result = Post<Page>(url) {
                json(
                    mapOf("current" to pageIndex, "size" to 20)
                )
            }.await()
            // For example current 2 of pages 5 gives true, while current 5 of 5 gives false. If
            // the request throws, these lines are skipped, so pageIndex does not advance and the
            // same page is asked for next time.
            hasMoreData = result.current < result.pages
            pageIndex++
            _likeList.addAll(result.records)
        }.catch {
            LogUtils.e(TAG, "catch=$it")
        }.finally {
        }
    }

    // 点击标签更改数据
    fun getTagId4Data(id: String) {
        scopeNetLife {
            Get<List<YSBookInfo>>("/app/bookstore/getHotNovelByTagId") {
                param("tagId", id)
            }.await().let { list ->
                _hotDataList.clear()
                _hotDataList.addAll(list)
            }
        }.catch {
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            LogUtils.e(TAG, "finally=$it")
        }
    }

    fun selectTagIndex(selectIndex: Int, hotTag: HotTagList) {
        _selectIndex.intValue = selectIndex
    }

    fun startBookInfoActivity(ctx: Context, hot: YSBookInfo, source: Int) {
        // The book travels as a JSON string under "key" and the source under "track_source", so
        // the receiving activity must read these same keys.
        ctx.startActivity(Intent(ctx, BookInfoActivity::class.java).apply {
            putExtra("key", hot.jsonToString())
            putExtra("track_source", source)
        })
    }

    companion object {
        const val TAG = "BookList"

        /**根据主类型找到其code了*/
        fun getCode(position: Int?): String {
            return when (position) {
                1 -> StringConstants.BOY.code
                2 -> StringConstants.GIRL.code
                else -> StringConstants.REC.code
            }
        }

        /**根据排行榜类型找到其code*/
        private fun getSubCode(subCodeValue: String): String {
            // Compares the display value; the HOT_TOP value and any unmatched value both yield the
            // HOT_TOP code, and only the REC_TOP value yields REC_TOP.
            return if (subCodeValue == StringConstants.HOT_TOP.value) {
                StringConstants.HOT_TOP.code
            } else if (subCodeValue == StringConstants.REC_TOP.value) {
                StringConstants.REC_TOP.code
            } else {
                StringConstants.HOT_TOP.code
            }
        }
    }
}
