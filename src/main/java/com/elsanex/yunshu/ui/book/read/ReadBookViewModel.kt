package com.elsanex.yunshu.ui.book.compose.read

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.lib.webdav.Authorization
import com.elsanex.yunshu.lib.webdav.WebDav
import com.elsanex.yunshu.model.home.ChContent
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
import com.elsanex.yunshu.model.home.YSBooInfo
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.isJson
import com.drake.net.Post
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the chapter list and the downloaded chapter content for the book in bookInfo, filling both
 * page by page from the server.
 */
class ReadBookViewModel(app: Application) : BaseComposeViewModel(app) {

    val refreshState = UltraSwipeRefreshState(false, false)
    private val _hasMoreListData = mutableStateOf(true)
    val hasMoreData: State<Boolean> = _hasMoreListData
    private val _bookInfo: MutableState<YSBooInfo?> = mutableStateOf(null)
    val bookInfo: MutableState<YSBooInfo?> = _bookInfo
    private val _chList = mutableStateListOf<YSBooCh>()
    val chList: List<YSBooCh> = _chList
    private val _chContent = mutableStateListOf<ChContent>()
    val chContent: List<ChContent> = _chContent
    val bookContentPageIndex = 1
    /**
     * Used both as the "current" page number in chapter requests and as the index into the chapter
     * list.
     */
    var chIndex = 1

    init {
        initInfo()
    }

    fun setBookInfo(info: YSBooInfo?) {
        _bookInfo.value = info
    }

    fun initInfo() {
        scopeNetLife {
            val chResult =
                Post<Pages<YSBooCh>>("/app/bookstore/getCharpters/${bookInfo.value?.id}") {
                    json(
                        mapOf(
                            "current" to chIndex,
                            "size" to 10
                        )
                    )
                }
            val chres = chResult.await()
            chIndex++
            _chList.addAll(chres.records)
            // With bookContentPageIndex fixed at 1, this is true while the list holds more than
            // two entries; for example, 10 records give 1 < 9.
            _hasMoreListData.value = bookContentPageIndex < _chList.size - 1
            // Runs only after the first page has been appended, so the chapter at index 0 can
            // exist.
            getBookContent()
        }.catch {
            LogUtils.e("BookStoreViewModel", "catch=${it}")
        }.finally {
            LogUtils.e("BookStoreViewModel", "finally=${it}")
        }
    }


    /**
     *获取小说内容
     */
    fun getBookContent() {
        // Restarts at the first loaded chapter, so the next loadNextPage call moves to index 1.
        chIndex = 0
        getIOScope().launch {
            runCatching {
                refreshState.isRefreshing = true
                // An empty list or a missing URL skips the download.
                val url = _chList.getOrNull(chIndex)?.downloadUrl
                if (url != null) {
                    val byteInfo = WebDav(url, Authorization("", "")).download()
                    val str = String(byteInfo)
                    // A body that is not JSON is dropped and the shown content stays as it was.
                    if (str.isJson()) {
                        val item = defaultGson.fromJson(str, ChContent::class.java)
                        // After this, the content list holds exactly this one chapter.
                        _chContent.clear()
                        _chContent.add(item)
                    }
                    refreshState.isRefreshing = false
                }
            }.onFailure { th ->
                withContext(Dispatchers.Main) {
                    // If the scope was cancelled, nothing is logged.
                    ensureActive()
                    AppLog.put("获取书籍进度失败\n${th.localizedMessage}", th)
                }
                refreshState.isRefreshing = false
            }

        }
    }

    /**
     *加载更多小说内容
     */
    fun loadNextPage() {
        this.getIOScope().launch {
            chIndex++
            runCatching {
                // 触发加载状态
                refreshState.isLoading = true
                // Once the index reaches the last loaded entry (for example, 9 of 10), another
                // page is requested before downloading.
                if (chIndex >= _chList.size - 1) {
                    val chResult =
                        Post<Pages<YSBooCh>>("/app/bookstore/getCharpters/${bookInfo.value?.id}") {
                            json(
                                mapOf(
                                    "current" to chIndex,
                                    "size" to 10
                                )
                            )
                        }
                    val chres = chResult.await()
                    chIndex++
                    _chList.addAll(chres.records)
                }
                val url = _chList.getOrNull(chIndex)?.downloadUrl
                // 获取下一页数据
                if (url != null) {
                    //新书籍内容
                    val byteInfo = WebDav(url, Authorization("", "")).download()
                    val str = String(byteInfo)
                    if (str.isJson()) {
                        val item = defaultGson.fromJson(str, ChContent::class.java)
                        // The content list and flag are Compose state, so they are changed on the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            _chContent.add(item)
                            _hasMoreListData.value = bookContentPageIndex < _chList.size - 1
                        }
                    }
                    // 加载完成
                    refreshState.isLoading = false
                }
            }.onFailure { th ->
                withContext(Dispatchers.Main) {
                    ensureActive()
                    AppLog.put("获取书籍进度失败\n${th.localizedMessage}", th)
                    refreshState.isLoading = false
                }
            }
        }
    }

}
