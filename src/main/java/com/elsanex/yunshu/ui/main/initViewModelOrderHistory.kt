package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.base.FlowBus
import com.elsanex.yunshu.constant.PayEvent

/** 分发历史订单列表事件 */
suspend fun initViewModelOrderHistory() {
    // Emits on every call, without checking stored orders.
    FlowBus.emit("ORDER_SHOW_HISTORY_LIST", PayEvent(true))
}
