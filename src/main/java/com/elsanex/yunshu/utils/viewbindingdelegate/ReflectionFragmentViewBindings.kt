/*
 * Offers three ways to create a fragment view-binding delegate. Both inline overloads reduce to
 * the first one, which wraps the binder in a FragmentViewBindingProperty, so all three share its
 * view-lifecycle behaviour.
 */
@file:JvmName("ReflectionFragmentViewBindings")

package com.elsanex.yunshu.utils.viewbindingdelegate

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The receiver is not used here; only viewBinder is passed on to the property.
 */
public fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)

/**
 * @param viewProvider (Fragment.() -> View) used for creation binding, default = { requireView() }
 */
public inline fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    crossinline vbFactory: (View) -> T,
    crossinline viewProvider: (F) -> View = { it.requireView() }
): ViewBindingProperty<F, T> {
    // The view provider runs each time the binder is called. With the default, requireView throws
    // if the fragment's view is not created yet or was destroyed; the root-id overload below also
    // uses requireView and then findViewById on it.
    return viewBindingFragment { fragment: F -> vbFactory(viewProvider(fragment)) }
}

/** @param viewBindingRootId id for findViewById(id) and pass root to viewBindingFactory. */
public inline fun <T : ViewBinding> Fragment.viewBindingFragment(
    crossinline vbFactory: (View) -> T,
    @IdRes viewBindingRootId: Int
): ViewBindingProperty<Fragment, T> = viewBindingFragment { fragment: Fragment ->
    vbFactory(fragment.requireView().findViewById(viewBindingRootId))
}
