/*
 * Caches one binding per delegate and clears it when the owner's lifecycle is destroyed. The next
 * read after that builds a fresh binding from the current view instead of reusing one tied to a
 * dead view.
 */
package com.elsanex.yunshu.utils.viewbindingdelegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view binding made by [viewBinder] on first read, kept until its lifecycle owner is destroyed. */
abstract class ViewBindingProperty<R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        // A binding made after destroy is returned but not cached, because no later onDestroy
        // would come to clear it.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            viewBinding = binding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    viewBinding = null
                }
            })
        }
        return binding
    }
}
