/*
 * Adapts the activity's TitleRightAction() into a composable RowScope lambda, invoked with the
 * activity as receiver.
 */
package com.elsanex.yunshu.base.compose.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TitleRightActionSlot(private val activity: BaseComposeActivity) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        with(activity) { TitleRightAction() }
    }
}
