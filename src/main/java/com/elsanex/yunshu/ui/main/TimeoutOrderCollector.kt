package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.constant.PayEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 接收支付事件的类
 */
internal class TimeoutOrderCollector(private val viewModel: MainViewModel) : FlowCollector<PayEvent> {

    override suspend fun emit(value: PayEvent) = with(viewModel) {
        // Each event restarts the timeout, and the previous job is cancelled first.
        timeOutJob?.cancel()
        timeOutJob = ioScope.launch {
            timeoutOrderTask(this@with)
        }
    }

}
