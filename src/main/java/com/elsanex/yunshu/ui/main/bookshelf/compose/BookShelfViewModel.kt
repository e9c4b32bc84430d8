/*
 * Holds the state for one paged list of the user's books, fetched by a server code, plus its edit
 * mode. Each request asks for 20 items. Page 1 replaces bookList and later pages append to it,
 * while the refreshState flags drive the pull-to-refresh spinner and the load-more footer. In edit
 * mode each YSBookInfo carries its own _isSelect state, which toggling, select-all and delete all
 * read. Delete first raises showConfirmDialog, and then confirmAction posts the ids. initPage must
 * be called first to set the code; until then the shelf code is used.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import android.app.Application
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.network.constants.StringConstants
import com.elsanex.yunshu.network.repo.Repo
import com.elsanex.yunshu.network.repo.STORE
import com.elsanex.yunshu.ui.main.mine.MeFragment
import com.elsanex.yunshu.utils.LogUtils
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

private const val TAG = "bookShelf"
private const val CURRENT = "current"
private const val SIZE = "size"

/** One list of the user's books by its code (the shelf or the reading records): paging, edit mode and delete. */
class BookShelfViewModel(application: Application) : BaseComposeViewModel(application) {

    private var code = StringConstants.BOOKSHELF.code
    /**
     * Last page loaded successfully. loadMore asks for current + 1, and a failed load leaves this
     * unchanged, so the same page is retried.
     */
    private var current = 1

    val refreshState = UltraSwipeRefreshState(false, false)
    private val _hasMoreData = mutableStateOf(false)
    val hasMoreData: State<Boolean> = _hasMoreData

    /** Replaced by a new list on each change, so screens can key on it. */
    var bookList by mutableStateOf(listOf<YSBookInfo>())
        private set

    private val _toDayReadTime = MutableStateFlow("")
    val toDayReadTime: StateFlow<String> = _toDayReadTime

    var isEditModel by mutableStateOf(false)
        private set
    /** True while the select-all title and menu offer 全选: some book is not selected. */
    val isSelectAll get() = bookList.isEmpty() || bookList.any { !it._isSelect.value }
    val selectCount get() = bookList.count { it._isSelect.value }
    /** Paging and pull to refresh are off while books are being selected. */
    val userScrollEnabled get() = !isEditModel
    val refreshEnabled get() = !isEditModel

    var isSelectDelFile by mutableStateOf(false)
    var showConfirmDialog by mutableStateOf(false)

    fun isEmpty() = bookList.isEmpty()

    /** Loads the list of [code] (StringConstants.BOOKSHELF or READING_RECORDS) and today's reading time. */
    fun initPage(code: String) {
        this.code = code
        refresh()
        getVMScope().launch(Dispatchers.IO) {
            // Dividing by 60000 turns milliseconds into whole minutes and truncates the rest, so
            // 150000 gives 2. This runs alongside refresh, not after it.
            _toDayReadTime.value = "今日阅读${appDb.readRecordDao.getAllTime() / 60000}分钟"
        }
    }

    fun refresh() = load(1)

    fun loadMore() = load(current + 1)

    fun onRefresh() = refresh()

    fun onLoadMore() = loadMore()

    private fun load(page: Int) {
        scopeNetLife {
            // Page 1 shows the refresh spinner and any other page shows the load-more footer. The
            // finally block clears both flags either way.
            if (page == 1) refreshState.isRefreshing = true else refreshState.isLoading = true
            val result = Post<Pages<YSBookInfo>>(Api.getBookUrl4Code(code)) {
                json(SIZE to 20, CURRENT to page)
            }.await()
            current = result.current
            // For example, page 2 of 3 leaves more data to load, while page 3 of 3 ends paging.
            _hasMoreData.value = result.current < result.pages
            // A new list object is assigned either way, which is what observers of bookList key
            // on.
            bookList = if (page == 1) result.records else bookList + result.records
        }.catch {
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            refreshState.isRefreshing = false
            refreshState.isLoading = false
        }
    }

    /** Today for books read (or added) today, else earlier, in the list's order. */
    fun groupBooksByTime(bookList: List<YSBookInfo>): Map<String, MutableList<YSBookInfo>> {
        val today = LocalDate.now()
        // LinkedHashMap keeps keys in first-seen order, so the group of the first book comes
        // first, and books keep their list order within each group.
        return bookList.groupByTo(LinkedHashMap()) {
            // The epoch-millisecond timestamp becomes a date in the device's zone and is compared
            // with today's date in that zone.
            if (Instant.ofEpochMilli(it.timestamps).atZone(ZoneId.systemDefault()).toLocalDate() == today) "今天" else "更早"
        }
    }

    /** A row's tap in edit mode: selects it, or unselects it when selected. */
    fun selectBook(book: YSBookInfo) {
        book._isSelect.value = !book._isSelect.value
    }

    /** A shelf book opens in the reader at its saved chapter; a record whose chapter is negative opens its details. */
    fun openBookInfo(ctx: Context, book: YSBookInfo) = MeFragment.startBookInfoActivity(ctx, book)

    /** A record's 加入书架: the same call as book details' add to shelf. */
    fun addReadBook(book: YSBookInfo) {
        Repo.uploadReadRecode(book.id, STORE) { refresh() }
    }

    /** 编辑: enters edit mode. */
    fun onEditClick() {
        isEditModel = true
    }

    /** 取消: leaves edit mode, nothing selected. */
    fun onCancelEdit() {
        // Selections are cleared first, so entering edit mode again starts with nothing selected.
        bookList.forEach { it._isSelect.value = false }
        isEditModel = false
    }

    fun onSelectAll() = selectAll()

    /** Selects every book, or none when all are selected. */
    fun selectAll() {
        // Read once before the loop, because setting states inside the loop changes isSelectAll.
        // With 3 books and 1 selected it is true, so all become selected; the next call sees false
        // and clears them all.
        val select = isSelectAll
        bookList.forEach { it._isSelect.value = select }
    }

    /** Asks to confirm the delete of the selected books. */
    fun deleteSelect() {
        // With nothing selected, no dialog is shown.
        if (selectCount > 0) showConfirmDialog = true
    }

    fun onDelete(selectDelFile: Boolean) {
        isSelectDelFile = selectDelFile
    }

    fun onDismiss() {
        showConfirmDialog = false
    }

    fun cancelAction(show: Boolean) {
        showConfirmDialog = show
    }

    fun clear(show: Boolean) = cancelAction(show)

    /** Removes the selected books from this list on the server, then from the screen. */
    fun confirmAction() {
        // The selection is captured before the request, so changes made while it runs don't alter
        // what is sent or removed.
        val selected = bookList.filter { it._isSelect.value }
        showConfirmDialog = false
        scopeNetLife {
            Post<Boolean>("/app/bookshelf/delete/$code") {
                json("ids" to selected.map { it.id })
            }.await()
            // Removal only happens after a successful post. On failure, the list and edit mode
            // stay as they were.
            bookList = bookList - selected.toSet()
            isEditModel = false
        }.catch {
            LogUtils.e(TAG, "catch=$it")
        }
    }

    fun delHistory() = confirmAction()
}
