package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.base.FlowBus

class DestroyBusEvent {
    /**
     * Suspends until FlowBus.emit returns after sending true on "READ_BOOK".
     */
    suspend fun run() {
        FlowBus.emit("READ_BOOK", true)
    }
}
