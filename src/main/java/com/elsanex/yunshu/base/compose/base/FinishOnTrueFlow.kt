package com.elsanex.yunshu.base.compose.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinishOnTrueFlow(private val source: Flow<Boolean>, private val activity: BaseComposeActivity) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Every emitted value finishes the activity, whatever its content
        source.collect { shouldFinish ->
            activity.finish()
            // Unit is emitted only after finish() returns, once per source value. An empty source
            // emits nothing.
            collector.emit(Unit)
        }
    }
}
