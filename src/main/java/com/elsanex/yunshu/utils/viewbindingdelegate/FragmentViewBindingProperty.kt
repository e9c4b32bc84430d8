/*
 * Ties a fragment view-binding property to the fragment's view lifecycle owner rather than to the
 * fragment itself.
 */
package com.elsanex.yunshu.utils.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

internal class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    viewBinder: (F) -> T
) : ViewBindingProperty<F, T>(viewBinder) {

    /**
     * viewLifecycleOwner throws when the fragment has no view, so this needs a created view.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}
