/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each value to it; equality and hash
 * follow the wrapped function, so two wrappers around one lambda compare equal.
 */
package com.elsanex.yunshu.ui.pay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
        else -> false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
