/*
 * Drains the waiting queue, emitting each polled book URL until poll returns null.
 */
package com.elsanex.yunshu.ui.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * 从待更新列表中拿数据更新
 */
internal suspend fun FlowCollector<String>.emitWaitingTocBooks(viewModel: MainViewModel) {
    while (true) {
        val bookUrl = viewModel.waitUpTocBooks.poll()
        if (null != bookUrl) {
            emit(bookUrl)
        } else {
            // An empty queue ends the flow.
            break
        }
    }
}
