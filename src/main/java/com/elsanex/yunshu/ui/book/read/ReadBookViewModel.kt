/*
 * Drives a reading screen with audio playback for one book. initData registers the view model as
 * ReadBook's callback and loads the book from the local database, or through InitInfoLoader when
 * it is not stored. Each loadContent callback records the chapter change, sets the title and
 * chIndex, and downloads that chapter's JSON text over WebDav into the content list, replacing it.
 * loadNextPage appends following chapters one at a time. Playback hands the current chapter's
 * resourceUrl to AudioPlay, and a sleep timer and a progress poller run in viewModelScope. onExit
 * saves the reading position, clears the callback and stops audio.
 */
package com.elsanex.yunshu.ui.book.read

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.base.compose.base.BaseComposeViewModel
import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.data.entities.BookChapter
import com.elsanex.yunshu.data.entities.HttpTTS
import com.elsanex.yunshu.ext.defaultGson
import com.elsanex.yunshu.help.book.removeType
import com.elsanex.yunshu.help.config.AppConfig
import com.elsanex.yunshu.lib.webdav.Authorization
import com.elsanex.yunshu.lib.webdav.WebDav
import com.elsanex.yunshu.model.AudioPlay
import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.model.ReadBookTrackHelper
import com.elsanex.yunshu.model.home.ChContent
import com.elsanex.yunshu.model.home.Pages
import com.elsanex.yunshu.model.home.YSBooCh
import com.elsanex.yunshu.network.repo.RECORD
import com.elsanex.yunshu.network.repo.Repo
import com.elsanex.yunshu.network.repo.STORE
import com.elsanex.yunshu.utils.isJson
import com.elsanex.yunshu.utils.toastOnUi
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the open book's chapters (from the local library) and the downloaded text of the current
 * chapter and of those loaded after it.
 */
class ReadBookViewModel(app: Application) : BaseComposeViewModel(app), ReadBook.CallBack {

    /**
     * getBookContent drives its isRefreshing flag and loadNextPage drives its isLoading flag.
     */
    val refreshState = UltraSwipeRefreshState(false, false)
    /**
     * Stays true while chIndex is not the last position: with 10 chapters, chIndex 8 gives true
     * and chIndex 9 gives false.
     */
    private val _hasMoreListData = mutableStateOf(true)
    val hasMoreData: State<Boolean> = _hasMoreListData
    var bookName by mutableStateOf("")
    /**
     * Reads ReadBook.chapters on every access, so it reflects the list that initBook assigns.
     */
    val chList: List<BookChapter> get() = ReadBook.chapters
    /**
     * getBookContent clears this and adds one chapter, and loadNextPage appends later chapters
     * after it.
     */
    private val _chContent = mutableStateListOf<ChContent>()
    val chContent: List<ChContent> = _chContent
    /** The index of the chapter shown first. */
    var currentChapter by mutableIntStateOf(0)
    /** The position in chList of the last chapter loaded. */
    var chIndex = 0
    var showChList by mutableStateOf(false)
    var isAddBookToStoreValue by mutableStateOf(false)
    /**
     * initBook initialises it, loadContent reports chapter changes to it, and onExit makes a last
     * check and destroys it.
     */
    private val trackHelper = ReadBookTrackHelper()

    var showAudioMenu by mutableStateOf(false)
    var showTimeDialog by mutableStateOf(false)
    var showSpeedControl by mutableStateOf(false)
    var showAudioType by mutableStateOf(false)
    var isPlay by mutableStateOf(false)
    var progress by mutableFloatStateOf(0f)
    /**
     * Starts from the saved speech rate, and setSpeed updates both this value and the saved
     * setting.
     */
    private val _speed = mutableFloatStateOf(AppConfig.ttsSpeechRateFloat)
    val speed get() = _speed.floatValue
    var mHttpTTS by mutableStateOf<HttpTTS?>(null)
    var timeOptionValue by mutableStateOf(TimerOption.OFF)
    var timeStr by mutableStateOf("定时")
    /**
     * Holds the running countdown, which setTimeOption cancels before starting another, so only
     * one timer runs at a time.
     */
    private var timerJob: Job? = null
    val url get() = ReadBook.book?.coverUrl.orEmpty()
    val title get() = titleStr.value
    /**
     * Only the first loaded chapter's text, which is the one getBookContent fetched.
     */
    val content get() = chContent.firstOrNull()?.content.orEmpty()
    val voiceName get() = mHttpTTS?.name ?: "默认"
    /**
     * The value sent as the book id to Repo and trackHelper is the book's customCoverUrl.
     */
    private val bookId get() = ReadBook.book?.customCoverUrl.orEmpty()

    /** Opens the book of [bookUrl] from the library, or first fetches it and its chapters. */
    fun initData(bookUrl: String) {
        // The callback is set before loading begins so that the loadContent call issued from
        // initBook reaches this view model.
        ReadBook.callBack = this
        isAddBookToStoreValue = ReadBook.inBookshelf
        execute {
            val book = appDb.bookDao.getBook(bookUrl)
            if (book == null) {
                // For a book that is not stored yet, an InitInfoLoader is built and invoked with
                // the coroutine scope, and its callback passes the resulting book to initBook.
                InitInfoLoader(bookUrl, this@ReadBookViewModel) { initBook(it) }(this)
            } else {
                initBook(book)
            }
        }.onError {
            AppLog.put(it.localizedMessage, it)
            context.toastOnUi(it.localizedMessage)
        }
    }

    /**
     * ReadBook's book and chapter list are assigned first, so the calls after them act on this
     * book and its stored chapters.
     */
    private fun initBook(book: Book) {
        ReadBook.book = book
        ReadBook.chapters = appDb.bookChapterDao.getChapterList(book.bookUrl)
        ReadBook.upReadStartTime()
        bookName = book.name
        Repo.uploadReadRecode(bookId, RECORD)
        trackHelper.init(bookId, ReadBook.curChapter?.tag.orEmpty())
        ReadBook.saveRead()
        ReadBook.loadContent(false)
    }

    fun saveBookToDB(book: Book) {
        appDb.bookDao.insert(book)
    }

    fun saveChapterToDb(pageData: Pages<YSBooCh>, bookUrl: String) {
        // Old chapters are deleted before inserting, so the stored list matches this page exactly;
        // an empty records list leaves the book with none.
        appDb.bookChapterDao.delByBook(bookUrl)
        appDb.bookChapterDao.insert(*pageData.records.map { it.toBookChapter(bookUrl) }.toTypedArray())
    }

    /** Pull to refresh: the current chapter again. */
    fun initInfo() {
        ReadBook.loadContent(false)
    }

    override fun loadContent(resetPageOffset: Boolean) {
        val chapter = ReadBook.curChapter ?: return
        // A currentChapter of 0 counts as nothing loaded yet, so the first load is not reported.
        // Moving from index 3 to 4 reports forward as true, and 4 to 3 reports false.
        if (currentChapter != 0 && currentChapter != chapter.index) {
            trackHelper.check(bookId, chapter.tag.orEmpty(), chapter.index > currentChapter)
        }
        currentChapter = chapter.index
        setTitleStr(chapter.title)
        // This is -1 when the chapter is not in chList, and then getBookContent finds no URL and
        // downloads nothing.
        chIndex = chList.indexOf(chapter)
        getBookContent()
        // Keeps playback going into the chapter that was just loaded.
        if (isPlay) play()
    }

    /** Plays the current chapter's audio, then the next chapters'. */
    fun play() {
        val chapter = ReadBook.curChapter ?: return
        AudioPlay.book = ReadBook.book
        AudioPlay.play(chapter.resourceUrl.orEmpty(), speed) {
            // If there is no next chapter to move to, clearing isPlay also ends the progress loop
            // below.
            if (!ReadBook.moveToNextChapter(true)) isPlay = false
        }
        // The poller starts only on the change from stopped to playing, so repeated play calls do
        // not add loops.
        if (!isPlay) {
            isPlay = true
            viewModelScope.launch {
                while (isPlay) {
                    progress = AudioPlay.progress
                    delay(500)
                }
            }
        }
    }

    fun changePlay() {
        if (isPlay) {
            AudioPlay.pause()
            isPlay = false
        } else {
            play()
        }
    }

    /**
     * Storing the rate in AppConfig lets the next view model start at the same speed.
     */
    fun setSpeed(speed: Float) {
        _speed.floatValue = speed
        AppConfig.ttsSpeechRateFloat = speed
        AudioPlay.setSpeed(speed)
    }

    fun setHttpTTS(tts: HttpTTS) {
        mHttpTTS = tts
    }

    fun showSpeedControlDialog(show: Boolean) {
        showSpeedControl = show
    }

    fun showChangeAudioType(show: Boolean) {
        showAudioType = show
    }

    /** The sleep timer: playback pauses when the chosen minutes have passed. */
    fun setTimeOption(option: TimerOption) {
        timeOptionValue = option
        timerJob?.cancel()
        timeStr = "定时"
        if (option == TimerOption.OFF) return
        timerJob = viewModelScope.launch {
            // Counts seconds down: 15 minutes runs from 900 to 1, showing 15:00 first and 00:01
            // last.
            for (left in option.minutes * 60 downTo 1) {
                timeStr = "%02d:%02d".format(left / 60, left % 60)
                delay(1000)
            }
            // Playback is paused only if it is still running, then the timer is shown as off
            // again.
            if (isPlay) changePlay()
            timeOptionValue = TimerOption.OFF
            timeStr = "定时"
        }
    }

    /** The catalogue: opens the chapter of that index. */
    fun openIndexPage(index: Int) {
        showChList = false
        // Converts the catalogue index to a position in chList; when no chapter has that index, -1
        // is passed to moveTo.
        ReadBook.moveTo(chList.indexOfFirst { it.index == index })
    }

    /** The same call as book details' add to shelf. */
    fun addBookToStore() {
        // The lambda runs after the upload; it updates the local shelf state, saves the book and
        // tells other screens through FlowBus.
        Repo.uploadReadRecode(bookId, STORE) {
            isAddBookToStoreValue = true
            ReadBook.inBookshelf = true
            ReadBook.book?.removeType(1024)
            ReadBook.saveRead()
            context.toastOnUi("加入书架成功")
            getVMScope().launch { FlowBus.emit("StoreBook", true) }
        }
    }

    override fun onExit() {
        // Makes a final report with an empty tag and false before the helper is destroyed.
        trackHelper.check(bookId, "", false)
        trackHelper.destroy()
        ReadBook.saveRead()
        ReadBook.callBack = null
        AudioPlay.stop()
    }

    /**
     *获取小说内容
     */
    fun getBookContent() {
        // Computed from chIndex before the download starts, so it is set even when the download
        // fails.
        _hasMoreListData.value = chIndex < chList.size - 1
        getIOScope().launch {
            runCatching {
                refreshState.isRefreshing = true
                // An empty list or a missing URL skips the download.
                val url = chList.getOrNull(chIndex)?.url
                if (url != null) {
                    val byteInfo = WebDav(url, Authorization("", "")).download()
                    val body = String(byteInfo)
                    // A body that is not JSON is dropped and the shown content stays as it was.
                    if (body.isJson()) {
                        val item = defaultGson.fromJson(body, ChContent::class.java)
                        // After this, the content list holds exactly this one chapter.
                        _chContent.clear()
                        _chContent.add(item)
                    }
                }
                refreshState.isRefreshing = false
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
        getIOScope().launch {
            // The position advances before the download, so it stays advanced even when the body
            // is not JSON or the request fails.
            chIndex++
            runCatching {
                // 触发加载状态
                refreshState.isLoading = true
                val url = chList.getOrNull(chIndex)?.url
                // 获取下一页数据
                if (url != null) {
                    //新书籍内容
                    val byteInfo = WebDav(url, Authorization("", "")).download()
                    val body = String(byteInfo)
                    if (body.isJson()) {
                        val item = defaultGson.fromJson(body, ChContent::class.java)
                        // The content list and flag are Compose state, so they are changed on the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            _chContent.add(item)
                            // Recomputed after the append, so reaching the last chapter stops
                            // further paging.
                            _hasMoreListData.value = chIndex < chList.size - 1
                        }
                    }
                }
                // 加载完成
                refreshState.isLoading = false
            }.onFailure { th ->
                withContext(Dispatchers.Main) {
                    ensureActive()
                    AppLog.put("获取书籍进度失败\n${th.localizedMessage}", th)
                    // On failure the loading flag is reset on the main thread, after the error is
                    // logged.
                    refreshState.isLoading = false
                }
            }
        }
    }

}
