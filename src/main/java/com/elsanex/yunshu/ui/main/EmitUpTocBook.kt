/*
 * Starts a catalogue update for one book and emits its URL downstream.
 */
package com.elsanex.yunshu.ui.main

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将书本加入正在更新列表，开始更新
 */
internal suspend fun FlowCollector<String>.emitUpTocBook(
    bookUrl: String,
    viewModel: MainViewModel
) {
    viewModel.onUpTocBooks.add(bookUrl)
    LiveEventBus.get("upBookToc").post(bookUrl)
    viewModel.updateToc(bookUrl)
    // Emits only after updateToc returns.
    emit(bookUrl)
}
