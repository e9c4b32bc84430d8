/*
 * Acts as a composable that takes PaddingValues: it pads a full-size Surface by those insets and
 * shows either the activity's EmpView or the supplied content inside it. Start and end padding are
 * resolved against the stored layout direction, while the activity can replace the top and bottom
 * insets.
 */
package com.elsanex.yunshu.base.compose.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

class PaddedContentSurface(
    private val containerColor: Color?,
    private val layoutDirection: LayoutDirection,
    private val activity: BaseComposeActivity,
    private val isShowEmp: Boolean,
    private val content: @Composable BoxScope.() -> Unit,
    private val boxScope: BoxScope,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // A null containerColor falls back to the theme's surface color.
        val bgColor = containerColor ?: MaterialTheme.colorScheme.surface
        val startPadding = paddingValues.calculateStartPadding(layoutDirection)
        val endPadding = paddingValues.calculateEndPadding(layoutDirection)
        // A non-null result from getTopPadding replaces the incoming inset outright rather than
        // adding to it; for example, returning 0.dp drops a 24.dp top inset. Bottom padding works
        // the same way.
        val topPadding = activity.getTopPadding() ?: paddingValues.calculateTopPadding()
        val bottomPadding = activity.getBottomPadding() ?: paddingValues.calculateBottomPadding()
        Surface(
            modifier = Modifier
                .padding(
                    start = startPadding,
                    top = topPadding,
                    end = endPadding,
                    bottom = bottomPadding,
                )
                .fillMaxSize(),
            color = bgColor,
        ) {
            if (isShowEmp) {
                activity.EmpView()
            } else {
                // content runs with the stored boxScope, not with a scope created by this Surface.
                content(boxScope)
            }
        }
    }
}
