/*
 * Scrolls a horizontal tab row so the newly selected tab sits centred in the visible area. After
 * each layout, onLaidOut compares the index with the last one seen, computes a clamped target
 * offset and launches an animated scroll on the given scope.
 */
package com.elsanex.yunshu.ui.widget.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollableTabData(private val scrollState: ScrollState, private val coroutineScope: CoroutineScope) {
    private var selectedTab: Int? = null

    fun onLaidOut(density: Density, edgeOffset: Int, tabPositions: List<TabPosition>, selectedTab: Int) {
        // Later layouts with the same index do nothing, so user scrolling isn't undone.
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab
            tabPositions.getOrNull(selectedTab)?.let { tab ->
                val targetOffset = calculateTabOffset(tab, density, edgeOffset, tabPositions)
                if (scrollState.value != targetOffset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(targetOffset, ScrollableTabRowScrollSpec)
                    }
                }
            }
        }
    }

    private fun calculateTabOffset(tab: TabPosition, density: Density, edgeOffset: Int, tabPositions: List<TabPosition>): Int {
        val totalTabRowWidth = with(density) {
            tabPositions.last().right.roundToPx() + edgeOffset
        }
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { tab.left.roundToPx() }
        val scrollerCenter = visibleWidth / 2
        val tabWidth = with(density) { tab.width.roundToPx() }
        // With a visible width of 400 and a tab at left 500 with width 100, the offset is 500 -
        // (200 - 50) = 350, then clamped to [0, total minus visible].
        val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)
        return centeredTabOffset.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
    }
}
