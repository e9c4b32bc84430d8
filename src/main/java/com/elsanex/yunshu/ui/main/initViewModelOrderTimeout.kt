package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.constant.PayEvent
import com.elsanex.yunshu.data.appDbOrder

/** 本地存在订单时分发超时订单列表事件 */
suspend fun initViewModelOrderTimeout() {
    // Emits only when at least one order is stored locally.
    if (appDbOrder.orderDao().count() > 0)
        FlowBus.emit("ORDER_TIMEOUT_LIST", PayEvent(true))
}
