/*
 * Shows the reader's chapter list as a panel at the bottom of a caller-supplied BoxScope, filled
 * from the activity's view model. Choosing a chapter is passed to openIndexPage, and the bottom
 * action hides the panel by setting showChList to false.
 */
package com.elsanex.yunshu.ui.book.read

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsanex.yunshu.ui.book.read.compose.NovelChapterListScreen

class ChapterListContent(
    private val activity: ReadBookActivity,
    private val boxScope: BoxScope,
) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        val viewModel = activity.mViewModel
        NovelChapterListScreen(
            bookName = viewModel.bookName,
            chapters = viewModel.chList,
            currentChapter = viewModel.currentChapter,
            modifier =
                with(boxScope) { Modifier.align(Alignment.BottomCenter) }
                    .fillMaxWidth()
                    .wrapContentHeight(),
            onChapterClick = viewModel::openIndexPage,
            onBottomClick = { activity.mViewModel.showChList = false },
        )
    }
}
