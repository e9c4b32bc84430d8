package com.elsanex.yunshu.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** The binding of a dialog's own layout, made by [vbFactory] from its view. */
fun <T : ViewBinding> DialogFragment.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<DialogFragment, T> =
    viewBindingFragment(vbFactory)
