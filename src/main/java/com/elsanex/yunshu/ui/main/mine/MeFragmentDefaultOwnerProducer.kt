/*
 * Forwards each call to the wrapped producer and returns the ViewModelStoreOwner it gives.
 */
package com.elsanex.yunshu.ui.main.mine

import androidx.lifecycle.ViewModelStoreOwner

class MeFragmentDefaultOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
