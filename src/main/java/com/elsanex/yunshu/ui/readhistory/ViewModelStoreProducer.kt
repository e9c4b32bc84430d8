/*
 * Supplies the activity's ViewModelStore when invoked, so ViewModels looked up through it are kept
 * in that activity's store.
 */
package com.elsanex.yunshu.ui.readhistory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
