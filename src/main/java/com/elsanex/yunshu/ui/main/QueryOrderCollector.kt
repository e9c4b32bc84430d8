package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.constant.AppLog
import com.elsanex.yunshu.constant.PayEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class QueryOrderCollector(
    private val model: MainViewModel
) : FlowCollector<PayEvent> {
    override suspend fun emit(value: PayEvent) {
        if (value.isShow) {
            model.showLoading("订单查询中...")
        }
        // Cancels any running query first, so only the latest event's request stays active.
        model.job?.cancel()
        try {
            model.job = model.IOScope.launch {
                queryOrderRequest(model)
            }
        } catch (e: Throwable) {
            model.dismissLoading()
            AppLog.put("获取订单信息失败\n${e.localizedMessage}", e)
        }
    }
}
