package com.elsanex.yunshu.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elsanex.yunshu.constant.LoadingEventData
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context get() = getApplication()

    /** The loading dialog is shown by the main screen, which observes "LOADING". */
    fun showLoading(msg: String = "") {
        LiveEventBus.get<LoadingEventData>("LOADING").post(LoadingEventData(true, msg))
    }

    fun dismissLoading() {
        LiveEventBus.get<LoadingEventData>("LOADING").post(LoadingEventData(false, null))
    }

    /** Runs [block] off the main thread; its result or error is handed on the main thread. */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)

    class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
        private var success: (suspend CoroutineScope.(T) -> Unit)? = null
        private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

        init {
            // Dispatched, not run at once: onSuccess/onError are set before a quick block ends.
            scope.launch(Dispatchers.Main) {
                try {
                    val value = withContext(Dispatchers.IO) { block() }
                    success?.invoke(this, value)
                } catch (e: Throwable) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    error?.invoke(this, e)
                }
            }
        }

        fun onSuccess(block: suspend CoroutineScope.(T) -> Unit) = apply { success = block }

        fun onError(block: suspend CoroutineScope.(Throwable) -> Unit) = apply { error = block }
    }
}
