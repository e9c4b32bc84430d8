/*
 * Draws one single-line text label per bookshelf destination, styled by whether its index equals
 * the shared selected-index state. A click writes that state and launches an animated pager scroll
 * in the caller's scope, so the tab row's selection, these labels and the pager all land on the
 * same index. The caller owns the MutableIntState, and this code only reads and writes it.
 */
package com.elsanex.yunshu.ui.main.bookshelf.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_666666
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Tab labels of the bookshelf tab row; a click selects the tab and moves the pager to its page.
@Composable
internal fun BookShelfTabLabels(
    selectedDestinationDelegate: MutableIntState,
    scope: CoroutineScope,
    pageState: PagerState,
) {
    // The index of each entry is both the selected-tab value and the pager page, so entry order
    // must match page order.
    BookShelfFragment.Destination.entries.forEachIndexed { index, tab ->
        val label = tab.label
        val fontSize = 20.sp
        // Reading intValue here subscribes this composition to the state, so every label
        // recomposes when the selection changes. Moving from 0 to 1, for example, turns label 0 to
        // 666666 and label 1 to 2A2A2A.
        val color = if (selectedDestinationDelegate.intValue == index) {
            TEXT_2A2A2A
        } else {
            TEXT_666666
        }
        // The weight uses the same check: W500 for the selected label and W400 for the rest.
        val fontWeight = if (selectedDestinationDelegate.intValue == index) {
            FontWeight.W500
        } else {
            FontWeight.W400
        }
        // Together with maxLines = 1 below, a long label is cut with an ellipsis instead of
        // wrapping.
        val textOverflow = TextOverflow.Ellipsis
        val modifier = Modifier.padding(horizontal = 10.dp)
        // Keyed on every captured value, so the same click lambda is reused across recompositions
        // until one of them changes.
        val onClick: () -> Unit = remember(selectedDestinationDelegate, index, scope, pageState) {
            {
                // Selection is set before scrolling, so the label restyles at once instead of
                // after the page animation ends.
                selectedDestinationDelegate.intValue = index
                // animateScrollToPage suspends, so it must run in a coroutine from the caller's
                // scope.
                scope.launch {
                    pageState.animateScrollToPage(index)
                }
            }
        }
        val clickableModifier = modifier.clickable(onClick = onClick)
        Text(
            text = label,
            modifier = clickableModifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            overflow = textOverflow,
            maxLines = 1
        )
    }
}
