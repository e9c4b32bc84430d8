package com.elsanex.yunshu.model

import com.elsanex.yunshu.App
import com.elsanex.yunshu.data.appDb
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.data.entities.BookChapter
import com.elsanex.yunshu.data.entities.ReadRecord
import kotlinx.coroutines.launch

/** The book open in the reader: its chapters, the current one (book.durChapterIndex) and its reading time. */
object ReadBook {
    var book: Book? = null
    var inBookshelf = false
    var chapters: List<BookChapter> = emptyList()
    var callBack: CallBack? = null
    private var readStartTime = System.currentTimeMillis()

    /** The chapter whose index is book.durChapterIndex, else the first. */
    val curChapter: BookChapter?
        get() = chapters.firstOrNull { it.index == book?.durChapterIndex } ?: chapters.firstOrNull()

    fun loadContent(resetPageOffset: Boolean) {
        callBack?.loadContent(resetPageOffset)
    }

    fun moveToNextChapter(upContent: Boolean): Boolean = moveTo(chapters.indexOf(curChapter) + 1, upContent)

    fun moveToPrevChapter(upContent: Boolean, toLast: Boolean = true): Boolean =
        moveTo(chapters.indexOf(curChapter) - 1, upContent)

    /** Opens the chapter at position [pos] of chapters; false when there is none. */
    fun moveTo(pos: Int, upContent: Boolean = true): Boolean {
        val chapter = chapters.getOrNull(pos) ?: return false
        book?.apply {
            durChapterIndex = chapter.index
            durChapterTitle = chapter.title
            durChapterPos = 0
        }
        saveRead()
        if (upContent) loadContent(true)
        return true
    }

    /** Keeps the progress in the library and adds the time read since the last save to the book's record. */
    fun saveRead() {
        val book = book ?: return
        App.app.appScope.launch {
            val now = System.currentTimeMillis()
            val dao = appDb.readRecordDao
            dao.insert(ReadRecord(book.name, (dao.getReadTime(book.name) ?: 0) + now - readStartTime))
            readStartTime = now
            book.save()
        }
    }

    /** Starts counting reading time. */
    fun upReadStartTime() {
        readStartTime = System.currentTimeMillis()
    }

    interface CallBack {
        fun loadContent(resetPageOffset: Boolean)
    }
}
