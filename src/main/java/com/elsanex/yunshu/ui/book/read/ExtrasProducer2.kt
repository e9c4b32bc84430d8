/*
 * Returns CreationExtras for view model creation, taking them from the optional producer if
 * present and from the activity's defaults when it is null.
 */
package com.elsanex.yunshu.ui.book.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
