/*
 * Yields the ViewModelStore of the lazily resolved owner; resolving happens on the first call, not
 * at construction.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MeFragmentDefaultStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
