package com.elsanex.yunshu.ui.book.read

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.elsanex.yunshu.model.ReadBook
import com.elsanex.yunshu.ui.book.audiov1.AudioContent

@Composable
private fun ReadBookActivity.AudioContentPanel(scope: AnimatedVisibilityScope) {
    // The add-to-store button shows only while the book is not yet in the store. Dismiss, timer,
    // chapter-list and voice callbacks only set view-model state, so the owning screen decides
    // what is shown.
    AudioContent(
        url = viewModel.url,
        title = viewModel.title,
        content = viewModel.content,
        voiceName = viewModel.voiceName,
        timeStr = viewModel.timeStr,
        speedText = viewModel.speed.toString(),
        addBookShow = !viewModel.isAddBookToStoreValue,
        play = viewModel.isPlay,
        progress = viewModel.progress,
        onPlayPause = { changePlay() },
        onDismiss = { viewModel.showAudioMenu = false },
        onNext = { ReadBook.moveToNextChapter(true) },
        onPrev = { ReadBook.moveToPrevChapter(true, false) },
        onAddBookToStore = { viewModel.addBookToStore() },
        onSpeedClick = { viewModel.showSpeedControlDialog(true) },
        onTimeClick = { viewModel.showTimeDialog = true },
        onChapterListClick = { viewModel.showChList = true },
        onVoiceClick = { viewModel.showChangeAudioType(true) },
    )
}
