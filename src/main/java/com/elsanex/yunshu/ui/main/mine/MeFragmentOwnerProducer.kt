/*
 * Wraps a ViewModelStoreOwner producer as a Function0 that forwards every call to it.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.lifecycle.ViewModelStoreOwner

class MeFragmentOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the wrapped producer anew on each invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
