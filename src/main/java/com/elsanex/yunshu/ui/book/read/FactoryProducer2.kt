/*
 * Gives back the activity's default ViewModelProvider.Factory each time it is invoked, acting as a
 * factory-producing function.
 */
package com.elsanex.yunshu.ui.book.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProducer2(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
