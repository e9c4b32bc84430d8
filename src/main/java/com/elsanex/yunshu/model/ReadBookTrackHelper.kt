/*
 * Measures how long each chapter is read and reports it to TrackingService: init starts the clock,
 * each check reports the stored chapter and restarts timing, and destroy resets the state.
 */
package com.elsanex.yunshu.model

import com.elsanex.yunshu.track.TrackingService

class ReadBookTrackHelper {

    private var bookId: String = ""
    private var chapterId: String = ""
    private var chapterStartTime: Long = 0L
    
    fun init(bookId: String, chapterId: String) {
        this.bookId = bookId
        this.chapterId = chapterId
        this.chapterStartTime = System.currentTimeMillis()
    }
    
    fun check(bookId: String, newChapterId: String, isOver: Boolean) {
        // Report the time spent on the previous chapter, then start timing the new one
        val currentTime = System.currentTimeMillis()
        // Example: with init at 1000 ms and check at 61000 ms, the previous chapter is reported as
        // 60000 ms, so init must run before the first check.
        val duration = currentTime - chapterStartTime
        val trackingService = TrackingService.getInstance()
        trackingService.trackReading(bookId, this.chapterId, duration, isOver)
        init(bookId, newChapterId)
    }
    
    fun destroy() {
        bookId = ""
        chapterId = ""
        chapterStartTime = 0L
    }
}
