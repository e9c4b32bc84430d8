/*
 * Backs a book-detail screen: given a YSBookInfo, it loads the matching book and chapters from the
 * local database, or, if nothing is stored under the book's URL, fetches one chapter page over the
 * network and writes both to the database. Chapters reach the UI through the chapterList LiveData,
 * while bookInfo and the shelf flag are Compose state. Each loaded book is also set on ReadBook,
 * so reading state is shared with that object. Call initBookInfo first, because every lookup
 * builds its URL from bookId, which stays empty until then.
 */
package com.elsanex.yunshu.ui.book.compose

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.elsanex.yunshu.R
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.help.book.addType
import com.elsanex.yunshu.help.book.isNotShelf
import com.elsanex.yunshu.help.book.isSameNameAuthor
import com.elsanex.yunshu.help.book.removeType
import com.elsanex.yunshu.model.AudioPlay
import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
import com.elsanex.yunshu.model.home.YSBookInfo
import com.elsanex.yunshu.model.home.toYSBooCh
import com.elsanex.yunshu.network.constants.Api
import com.elsanex.yunshu.utils.LogUtils
import com.elsanex.yunshu.utils.PAGE_TYPE
import com.elsanex.yunshu.utils.StoreManger
import com.elsanex.yunshu.utils.toastOnUi
import com.drake.net.Post
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookInfoViewModel(app: Application) : BaseComposeViewModel(app) {

    private companion object {
        const val TAG = "BookInfoViewModel"
    }

    var mBook: Book? = null

    /**
     * Holds the last chapter page fetched by initInfo; it is set before anything is saved from it.
     */
    var pageData: Pages<YSBooCh>? = null

    private val _bookInfo = mutableStateOf<YSBookInfo?>(null)
    val bookInfo: MutableState<YSBookInfo?> = _bookInfo

    var bookId: String = ""

    /**
     * Next page number that initInfo requests; it starts at 1 and goes up by one after each saved
     * page, so a second fetch asks for page 2.
     */
    var chapterPageIndex = 1
    var chapterList = MutableLiveData<List<YSBooCh>?>()

    /**
     * True when the stored book is on the shelf, or after addBookToStore succeeds.
     */
    private var _isAddToStore = mutableStateOf(false)
    val isAddToStore: Boolean
        get() = _isAddToStore.value

    fun initBookInfo(bookInfo: YSBookInfo?) {
        _bookInfo.value = bookInfo
        bookId = bookInfo?.id ?: ""
        initData()
    }

    /**
     * Both BIND_PAGE and PHONE_PAGE emit the same event; any other type emits nothing.
     */
    fun checkIsLogin() {
        getVMScope().launch {
            val type = StoreManger.showBindType()
            if (type == PAGE_TYPE.BIND_PAGE) {
                Log.e("zshh", "catch=BIND PAGE_3")
                FlowBus.emit("TO_HOME_LOGIN_3", true)
            } else if (type == PAGE_TYPE.PHONE_PAGE) {
                Log.e("zshh", "catch=PHONE PAGE_3")
                FlowBus.emit("TO_HOME_LOGIN_3", true)
            }
        }
    }

    fun initData() {
        execute {
            val bookUrl = Api.getBookUrl(bookId)
            // When a stored book is found, no network call is made and the chapter list comes
            // straight from the database.
            appDb.bookDao.getBook(bookUrl)?.let { book ->
                _isAddToStore.value = !book.isNotShelf
                mBook = book
                ReadBook.book = book
                ReadBook.loadContent(resetPageOffset = false)
                val chapterList = appDb.bookChapterDao.getChapterList(bookUrl).map { it.toYSBooCh() }
                this@BookInfoViewModel.chapterList.postValue(chapterList)
            } ?: run {
                initInfo(bookId = bookId)
            }
        }.onError {
            AppLog.put(it.localizedMessage, it)
            context.toastOnUi(it.localizedMessage)
        }
    }

    fun initInfo(bookId: String) {
        scopeNetLife {
            val bookUrl = Api.getBookUrl(bookId)
            val chUrl = Api.getChUrl(bookId)
            // Asks for page chapterPageIndex in pages of 100, so page 1 holds the first 100
            // chapters and page 2 the next 100.
            Post<Pages<YSBooCh>>(chUrl) {
                json(mapOf("current" to chapterPageIndex, "size" to 100))
            }.await().also {
                pageData = it
            }

            // If bookInfo is null, saveBookToDB returns at once, but the fetched chapters are
            // still saved and posted.
            saveBookToDB(bookInfo.value, bookUrl, chUrl)
            pageData?.let { pageData ->
                saveChapterToDb(pageData, bookUrl = bookUrl)
                chapterPageIndex += 1
                withContext(Dispatchers.Main) {
                    chapterList.postValue(pageData.records)
                }
            }
        }.catch {
            LogUtils.e(TAG, "catch=$it")
        }.finally {
            LogUtils.e(TAG, "finally=$it")
        }
    }

    private fun saveChapterToDb(pageData: Pages<YSBooCh>, bookUrl: String) {
        val bookChapterList = pageData.records.map { it.toBookChapter(bookUrl) }
        // Every chapter of the book is deleted before the insert, so the table holds only the
        // latest page's records, not an accumulation of pages.
        appDb.bookChapterDao.delByBook(bookUrl)
        appDb.bookChapterDao.insert(*bookChapterList.toTypedArray())
    }

    private fun saveBookToDB(book: YSBookInfo?, bookUrl: String, chUrl: String) {
        book ?: return
        // Kept as not on the shelf until it is added (addBookToStore).
        mBook = book.toBook(getStr(R.string.app_name), bookUrl, chUrl).apply { addType(1024) }
        ReadBook.book = mBook
        ReadBook.loadContent(resetPageOffset = false)
        mBook?.let { appDb.bookDao.insert(it) }

    }

    fun saveBook(book: Book?, success: (() -> Unit)? = null) {
        book ?: return
        execute {
            // An order of 0 counts as unset; the book goes ahead of all others, e.g. a minOrder of
            // -3 gives -4.
            if (book.order == 0) {
                book.order = appDb.bookDao.minOrder - 1
            }
            // The stored copy with the same name and author supplies the reading position, so
            // saving does not reset progress.
            appDb.bookDao.getBook(book.name, book.author)?.let {
                book.durChapterIndex = it.durChapterIndex
                book.durChapterPos = it.durChapterPos
                book.durChapterTitle = it.durChapterTitle
            }
            book.save()
            // At most one of ReadBook and AudioPlay is updated, with ReadBook checked first.
            if (ReadBook.book?.isSameNameAuthor(book) == true) {
                ReadBook.book = book
            } else if (AudioPlay.book?.isSameNameAuthor(book) == true) {
                AudioPlay.book = book
            }
        }.onSuccess {
            success?.invoke()
        }
    }

    fun openChapter(index: Int, success: (() -> Unit)? = null) {
        execute {
            // A chapter the book does not hold returns early and success is not called.
            val chapter = appDb.bookChapterDao.getChapter(Api.getBookUrl(bookId), index) ?: return@execute
            // If mBook is null nothing is saved, yet success is still called.
            mBook?.apply {
                durChapterIndex = index
                durChapterTitle = chapter.title
                durChapterPos = 0
                save()
            }
            success?.invoke()
        }
    }

    fun saveChapterList(success: (() -> Unit)?) {
        execute {
            // Unlike saveChapterToDb, this inserts without deleting first; it does nothing when
            // chapterList has no value.
            chapterList.value?.let {
                val bookChapterList = it.map { chapter ->
                    chapter.toBookChapter(mBook?.bookUrl ?: "")
                }
                appDb.bookChapterDao.insert(*bookChapterList.toTypedArray())
            }
        }.onSuccess {
            success?.invoke()
        }
    }

    fun reverseChapterList() {
        // With no current value it returns without assigning; setting value directly requires the
        // main thread.
        chapterList.value = chapterList.value?.reversed() ?: return
    }

    fun addBookToStore() {
        scopeNetLife {
            showLoading()
            Post<Boolean>("/app/bookshelf/track") {
                param("id", bookId)
                param("trackType", 0)
            }.await().let {
                _isAddToStore.value = true
                ReadBook.book?.removeType(1024)
                ReadBook.book?.save()
                ReadBook.inBookshelf = true
                Toaster.showShort("加入书架成功")
                FlowBus.emit("StoreBook", true)
            }
        }.catch {
            // On failure only a toast is shown; the finally block dismisses the loading indicator
            // either way.
            Toaster.showShort("加入数据失败")
        }.finally {
            dismissLoading()
            LogUtils.e("xyz_log", "finally=$it")
        }
    }
}
