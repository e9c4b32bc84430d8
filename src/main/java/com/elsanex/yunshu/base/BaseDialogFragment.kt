package com.elsanex.yunshu.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A dialog laid out by [layoutId]; [dimBehind] keeps the screen behind it dimmed. */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int, private val dimBehind: Boolean = false) :
    DialogFragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!dimBehind) dialog?.window?.setDimAmount(0f)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
}
