package com.elsanex.yunshu.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

/** The app's in-process event bus: one flow per key; a collector is gone when its coroutine ends. */
object FlowBus {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun flow(key: String) = flows.getOrPut(key) { MutableSharedFlow(extraBufferCapacity = 16) }

    suspend fun emit(key: String, value: Any) {
        flow(key).emit(value)
    }

    fun autoRemoveCollect(key: String): Flow<Any> = flow(key)

    @JvmName("autoRemoveCollectOf")
    fun <T> autoRemoveCollect(key: String): Flow<T> {
        @Suppress("UNCHECKED_CAST")
        return flow(key).map { it as T }
    }
}
