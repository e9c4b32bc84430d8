/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each call rather than
 * captured when the producer is built.
 */
package com.elsanex.yunshu.ui.readhistory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
