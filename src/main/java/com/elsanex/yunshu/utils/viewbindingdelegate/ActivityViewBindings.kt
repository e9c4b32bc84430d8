/*
 * Gives activities a lazy delegate that inflates their view binding on first access and can make
 * its root the content view.
 */
package com.elsanex.yunshu.utils.viewbindingdelegate

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * setContentView runs only at first read of the delegate, so the binding must be read before the
 * view is needed.
 */
public inline fun <T : ViewBinding> ComponentActivity.viewBindingActivity(
    crossinline bindingInflater: (LayoutInflater) -> T,
    setContentView: Boolean = false
): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    bindingInflater.invoke(layoutInflater).apply {
        if (setContentView) setContentView(root)
    }
}
