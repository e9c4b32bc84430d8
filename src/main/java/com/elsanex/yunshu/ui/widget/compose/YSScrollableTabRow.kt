package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Scrolls the selected tab to the middle of a scrollable tab row. */
internal val ScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(250, easing = FastOutSlowInEasing)

/** A scrollable tab row in the app's colours: the selected tab is scrolled into view. */
@Composable
fun YSScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier,
    containerColor: Color,
    edgePadding: Dp,
    indicator: @Composable (List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    content: @Composable () -> Unit
) = ScrollableTabRow(
    selectedTabIndex, modifier, containerColor, edgePadding = edgePadding,
    indicator = indicator, divider = divider, tabs = content
)
