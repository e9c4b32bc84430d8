/*
 * Wraps a plain function as a LiveData Observer that forwards each changed value to it. Equality
 * and hash code follow the wrapped function, so adapters built around the same function compare
 * equal and hash alike.
 */
package com.elsanex.yunshu.ui.book.read

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Equality also holds with any Observer that is a FunctionAdapter exposing the same
        // delegate, not only with another ObserverAdapter.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
