package com.elsanex.yunshu.base.compose.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinishOnTrueFlow(private val source: Flow<Boolean>, private val activity: BaseComposeActivity) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Only a true value finishes the activity; false is passed over
        source.collect { shouldFinish ->
            if (!shouldFinish) return@collect
            activity.finish()
            // Unit is emitted only after finish() returns, once per true value. An empty source
            // emits nothing.
            collector.emit(Unit)
        }
    }
}
