/*
 * Adapts the activity's Content() into a composable BoxScope lambda, calling it with the activity
 * as receiver.
 */
package com.elsanex.yunshu.base.compose.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class OnCreateContent(private val activity: BaseComposeActivity) :
    @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        with(activity) { Content() }
    }
}
