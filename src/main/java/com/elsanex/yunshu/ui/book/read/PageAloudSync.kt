/*
 * While read-aloud is playing, moves the aloud highlight on the current page to a chapter offset
 * given at construction, then asks the activity to redraw. If nothing is playing or no chapter is
 * loaded, it does nothing.
 */
package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.service.BaseReadAloudService

class PageAloudSync(
    private val chapterStart: Int,
    private val activity: ReadBookActivity
) : () -> Unit {
    override fun invoke() {
        if (BaseReadAloudService.isPlay()) {
            val curTextChapter = ReadBook.curTextChapter
            if (curTextChapter != null) {
                val durPageIndex = ReadBook.durPageIndex
                // position of the aloud span relative to the start of the current page
                val pageStart = chapterStart - curTextChapter.getReadLength(durPageIndex)
                // With chapterStart 1200 and getReadLength returning 1000, the page receives 200.
                // If getPage returns null, no span changes but upContent still runs.
                curTextChapter.getPage(durPageIndex)?.upPageAloudSpan(pageStart)
                activity.upContent()
            }
        }
    }
}
