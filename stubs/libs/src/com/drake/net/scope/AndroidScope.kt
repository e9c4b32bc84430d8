// Stand-in for the drake Net library (see com/drake/net/Net.kt).
package com.drake.net.scope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs one block; [catch] gets its failure, [finally] runs after it either way. */
open class AndroidScope(parent: Job?, dispatcher: CoroutineDispatcher) : CoroutineScope {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob(parent) + CoroutineExceptionHandler { _, e -> handleError(e) }

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(context = coroutineContext, block = block).invokeOnCompletion { e ->
            onFinally?.invoke(this, e?.takeUnless { it is CancellationException })
        }
        return this
    }

    open fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        onCatch = block
        return this
    }

    open fun finally(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope {
        onFinally = block
        return this
    }

    protected open fun handleError(e: Throwable) {
        // With no catch block the failure is only printed here, whereas the library hands it to
        // its configured error handler.
        onCatch?.invoke(this, e) ?: e.printStackTrace()
    }
}

open class NetCoroutineScope(parent: Job?, dispatcher: CoroutineDispatcher) : AndroidScope(parent, dispatcher)
