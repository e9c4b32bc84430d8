/*
 * Hands back the activity's own ViewModelStore each time it is invoked, scoping view models to
 * that activity.
 */
package com.elsanex.yunshu.ui.book.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProducer2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
