package com.elsanex.yunshu.ui.book.read

import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder

class OrderTimeoutCheck {
    suspend fun run() {
        // The timeout event is emitted only when at least one stored order exists.
        if (appDbOrder.orderDao().count() > 0) {
            FlowBus.emit("ORDER_TIMEOUT_LIST", PayEvent(true))
        }
    }
}
