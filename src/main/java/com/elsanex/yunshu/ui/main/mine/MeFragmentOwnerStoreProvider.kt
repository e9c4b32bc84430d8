/*
 * Returns the ViewModelStore of the owner held in the Lazy, resolving that owner when first read.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MeFragmentOwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
